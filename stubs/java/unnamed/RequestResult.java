// Stand-in for Volley's Response as the delivery runnable reads it.
package unnamed;

public class RequestResult {
    public Object result;
    public Object error;
    public boolean intermediate;
}
