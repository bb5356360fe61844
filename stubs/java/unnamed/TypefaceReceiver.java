// Stand-in for androidx.core's ResourcesCompat.FontCallback receiving a loaded typeface.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
