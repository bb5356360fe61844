// Stand-in for androidx.activity's ActivityResultCallback (Play Billing's proxy activity).
package unnamed;

public interface ActivityResultListener {
    void onActivityResult(Object result);
}
