// Stand-in for androidx.emoji2's FontRequestMetadataLoader; no font is fetched.
package unnamed;

import android.content.Context;

public class FontRequestConfig {
    public final Object lock = new Object();
    public LoadCallback callback;
    public Context context;

    public FontInfo fetchFontInfo() {
        return new FontInfo();
    }

    public void finish() {
        callback = null;
    }
}
