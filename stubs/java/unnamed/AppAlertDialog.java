// Stand-in for appcompat's AlertDialog as its builder fills it.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class AppAlertDialog extends Dialog {
    public final DialogController controller = new DialogController();

    public AppAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static int resolveTheme(Context context, int theme) {
        return theme;
    }
}
