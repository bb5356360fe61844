// Stand-in for a library broadcast callback: plain library internal.
package unnamed;

public interface ReceiverCallback {
    void onReceived();
}
