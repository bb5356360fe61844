package unnamed;

import android.content.DialogInterface;

/** The "Ok"/"Cancel"/"Later" buttons of the app's dialogs, which close the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
