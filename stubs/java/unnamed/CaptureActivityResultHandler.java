// Stand-in for zxing-android-embedded's CaptureManager result callback holder.
package unnamed;

public class CaptureActivityResultHandler {
    public Object scanner;
}
