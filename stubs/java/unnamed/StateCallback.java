// Stand-in for a library view-state callback.
package unnamed;

public interface StateCallback {
    void onStateChanged(int state);
}
