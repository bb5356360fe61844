// Stand-in for a library one-shot pending action.
package unnamed;

public class PendingAction {
    public Runnable action;
}
