// Stand-in for a library main-thread helper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

public final class MainThreadUi {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Spanned toSpanned(Context context, String html) {
        return Html.fromHtml(html == null ? "" : html, 0);
    }
}
