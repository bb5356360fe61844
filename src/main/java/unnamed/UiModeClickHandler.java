package unnamed;

import android.content.Intent;
import android.view.View;

import app.AppHelper;
import app.MainActivity;
import app.UiModeSelectionActivity;

/** Kind 0 picks the basic card, 1 the expert card, 2 (Continue) stores the mode and restarts. */
public final class UiModeClickHandler implements View.OnClickListener {
    public final UiModeSelectionActivity activity;
    public final int kind;

    public UiModeClickHandler(UiModeSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.selectMode(false);
                return;
            case 1:
                activity.selectMode(true);
                return;
            default:
                if (!activity.selectionMade) return;
                AppHelper.fadeIn(v);
                activity.prefs.edit().putString("application_ui_mode", activity.expertSelected ? "expert" : "basic").commit();
                activity.startActivity(Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent()));
                activity.overridePendingTransition(0, 0);
                activity.finish();
        }
    }
}
