// Stand-in for a library UI runnable.
package unnamed;

public class UiRunnable implements Runnable {
    public UiRunnable(int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
