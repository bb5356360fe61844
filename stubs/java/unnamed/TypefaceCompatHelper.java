// Stand-in for androidx.core's TypefaceCompat implementation holder.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceCompatHelper {
    public static final Impl impl = new Impl();

    public static class Impl {
        public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
            return null;
        }
    }
}
