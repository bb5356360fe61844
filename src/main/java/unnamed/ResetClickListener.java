package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import app.AppHelper;
import app.ApplicationActivity;
import app.FavoriteActivity;

/**
 * Confirmed dialogs: kind 0 restarts the app, 1 resets the per-app filter, 3 clears the favourite
 * servers, 4 hands on to the dialog's callback (a Runnable, when there is one).
 */
public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ResetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (kind) {
            case 0:
                AppHelper.restartApp((Context) target, null, true);
                return;
            case 1:
                ((ApplicationActivity) target).resetApps(null);
                return;
            case 3:
                ObjectHolder.database.delete("favorites", null, null);
                ((FavoriteActivity) target).recreate();
                return;
            default:
                if (target instanceof Runnable) ((Runnable) target).run();
        }
    }
}
