// Stand-in for a Media3 TTML decoder internal: cue.
package unnamed;

import android.graphics.Bitmap;

public class Cue {
    public Cue(CharSequence text, Object textAlignment, Object multiRowAlignment, Bitmap bitmap, float line, int lineType,
            int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size,
            float bitmapHeight, int verticalType, float shearDegrees, int flags) {
    }
}
