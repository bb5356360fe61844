package unnamed;

import android.app.Activity;

import app.OpenVPNBasicClientActivity;

/** Kind 0: once the settings sync ends, the basic screen reloads its servers and header. */
public final class SettingsResultCallback implements SyncCallback {
    public final Activity activity;
    public final int kind;

    public SettingsResultCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSyncFinished() {
        if (activity.isFinishing() || !(activity instanceof OpenVPNBasicClientActivity)) return;
        final OpenVPNBasicClientActivity basic = (OpenVPNBasicClientActivity) activity;
        basic.runOnUiThread(() -> {
            basic.loadServers();
            basic.updateServerInfo();
        });
    }
}
