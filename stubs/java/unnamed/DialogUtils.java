// Stand-in for the Google Mobile Ads dialog helpers.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
