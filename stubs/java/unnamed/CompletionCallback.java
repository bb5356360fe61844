// Stand-in for a kotlinx.coroutines completion handler (renamed).
package unnamed;

public class CompletionCallback {
    public void onComplete() {
    }

    public boolean runsOnCancel() {
        return false;
    }

    public CompletionCallback() {
    }

    // Firebase Messaging's ack listener: counts down the latch it waits on.
    public CompletionCallback(int kind, java.util.concurrent.CountDownLatch latch) {
    }
}
