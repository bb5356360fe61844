// Stand-in for androidx.fragment's permission-result callback.
package unnamed;

public interface HolderMarker {
    void onPermissionResult(Object result);
}
