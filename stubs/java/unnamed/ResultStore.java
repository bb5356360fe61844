// Stand-in for a result cache store (origin unclear): plain library internal.
package unnamed;

public class ResultStore {
    public final java.util.Map entries = new java.util.HashMap();

    public void prune() {
    }

    public void notifyListener(ResultListener listener) {
    }
}
