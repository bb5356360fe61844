/*
 * Exposes one decoded barcode's bounds, count, format, text and corner points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeResult {
    Rect getBounds();

    int getCount();

    int getFormat();

    String getText();

    Point[] getCornerPoints();
}
