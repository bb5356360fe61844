package unnamed;

import android.view.View;

import app.ApplicationActivity;

/** Kind 0: the toolbar's back arrow; kind 1: the select-all box, which checks or clears every app. */
public final class NavClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;
    public final int kind;

    public NavClickListener(ApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AppDatabase.setChecked(null, activity.selectAllCheckBox.isChecked());
        if (activity.appsAdapter != null) activity.appsAdapter.reload();
        activity.updateSelectionState();
    }
}
