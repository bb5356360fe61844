package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinner and a message. */
public class LoadingDialog {
    public final Context context;
    public boolean cancelable = true;
    public Dialog dialog;
    public final TextView messageView;

    public LoadingDialog(Context context) {
        this.context = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(36, 0, 0, 0);
        layout.addView(messageView);
        dialog = new AlertDialog.Builder(context).setView(layout).create();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Dismisses the dialog (allowStateLoss and fromOnDismiss are kept for the callers' shape). */
    public void hide(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
