// Stand-in for Play services' TaskCompletionSource: keeps the result or exception that was set.
package unnamed;

public class TaskCompletion {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
