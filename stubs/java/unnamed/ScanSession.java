// Stand-in for zxing-android-embedded's CaptureManager: the capture activity and whether a result image is wanted.
package unnamed;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanSession {
    public CaptureActivity activity;
    public boolean wantImage;

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }
}
