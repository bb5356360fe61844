// Stand-in for androidx.fragment's LaunchedFragmentInfo.
package unnamed;

public class PendingRequest {
    public String who;
    public int requestCode;
}
