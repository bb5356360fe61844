package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.AppHelper;
import app.ResourcesActivity;

import xyz.eutvpn.app.R;

/** Kind 0: the toolbar's back arrow; kind 1: the info icon, which shows the app's changelog. */
public final class ResourcesClickListener implements View.OnClickListener {
    public final ResourcesActivity activity;
    public final int kind;

    public ResourcesClickListener(ResourcesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AppHelper.fadeIn(v);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app))
                .setIcon(AppHelper.getAppIconResId(activity, "drawable"))
                .setMessage(AppHelper.getChangelogHtml(activity, activity.getResourceInfo("SERVER", "version_name"), activity.getResourceInfo("PAYLOAD", "version_name")))
                .setPositiveButton("Ok", new DialogClickListener(23))
                .show();
    }
}
