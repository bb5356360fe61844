// Stand-in for a library worker that coalesces pending work into one flush.
package unnamed;

public class CoalescingWorker {
    public boolean pending;

    public void flush() {
    }
}
