// Stand-in for Play Billing's override result callback.
package unnamed;

public interface OverrideCallback {
    void onResult(int result);
}
