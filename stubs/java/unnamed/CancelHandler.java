// Stand-in for kotlinx.coroutines' cancelling completion handler (renamed).
package unnamed;

public class CancelHandler {
    public CancelHandler(FunctionRef reference) {
    }
}
