// Stand-in for zxing-android-embedded's SourceData: a camera frame's bytes and size.
package unnamed;

public class ImageData {
    public int format;
    public android.graphics.Bitmap bitmap;
    public byte[] bytes;
    public int width;
    public int height;
}
