// Stand-in for an AndroidX started-state holder (renamed).
package unnamed;

public class StartedState {
    public boolean started;
}
