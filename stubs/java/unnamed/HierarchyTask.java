// Stand-in for the OM SDK AsyncTask base (renamed): plain library internal.
package unnamed;

public abstract class HierarchyTask {
    public final StateHolder holder;

    public HierarchyTask(StateHolder holder) {
        this.holder = holder;
    }

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object value) {
    }

    public void publish(String text) {
    }
}
