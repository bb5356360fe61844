package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;
import app.MainActivity;

import xyz.eutvpn.app.R;

/**
 * One stage of the splash after the resource download: 4-7 show the loader text of the step, 3
 * asks for an app update, 1 ends the first run and starts the launcher again.
 */
public final class FetchTask implements Runnable {
    public final FetchState state;
    public final int stage;

    public FetchTask(FetchState state, int stage) {
        this.state = state;
        this.stage = stage;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) state.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (stage) {
            case 1:
                // The first run of this version is over, so the launcher now goes on to the client.
                activity.prefs.edit().putBoolean("PKEY_1".concat(AppHelper.getVersionName(activity)), false).apply();
                activity.startActivity(Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent()));
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            case 3:
                activity.setLoaderVisibility(View.GONE, "");
                LinearLayout panel = activity.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);
                panel.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.init_resources_fetch_failed_title)).setText(R.string.update_required_title);
                ((TextView) activity.findViewById(R.id.initial_resources_failed_description)).setText(R.string.update_required_message);
                Button update = activity.findViewById(R.id.init_resources_fetch_failed_ok);
                update.setText(R.string.update_btn);
                update.setOnClickListener(new ClickDispatcher(15, state));
                return;
            case 4:
                activity.setLoaderVisibility(View.VISIBLE, activity.getString(R.string.fetch_stage_servers));
                return;
            case 5:
                activity.setLoaderVisibility(View.VISIBLE, activity.getString(R.string.fetch_stage_payloads));
                return;
            case 6:
                activity.setLoaderVisibility(View.VISIBLE, activity.getString(R.string.fetch_stage_apps));
                return;
            default:
                activity.setLoaderVisibility(View.VISIBLE, activity.getString(R.string.fetch_stage_settings));
        }
    }
}
