// Stand-in for a library future completed by a callback.
package unnamed;

public class CallbackFuture extends SettableFutureBase {
}
