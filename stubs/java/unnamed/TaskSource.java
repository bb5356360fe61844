// Stand-in for Play services' TaskCompletionSource.
package unnamed;

public class TaskSource {
    public final TaskHandle task = new TaskHandle();

    public void setResult(Object result) {
    }
}
