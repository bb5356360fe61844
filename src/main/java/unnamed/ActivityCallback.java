package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

import app.AppHelper;
import app.MainActivity;
import app.OpenVPNBase;

/**
 * Callback of the main screen: as a Runnable it is told that newer resources exist and offers to
 * reload them; as a Consumer it gets the QR code read from an image (a String, imported as a
 * config) or the Exception that the reading failed with. Built with (holder, kind) it refreshes the
 * log screen that holder shows.
 */
public final class ActivityCallback implements Runnable, Consumer {
    public final Object target;
    public final int kind;

    public ActivityCallback(OpenVPNBase activity) {
        this.target = activity;
        this.kind = -1;
    }

    public ActivityCallback(Object holder, int kind) {
        this.target = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == -1) {
            final OpenVPNBase base = (OpenVPNBase) target;
            new android.app.AlertDialog.Builder(base)
                    .setTitle("Resources update")
                    .setMessage("New servers and payloads are available. Reload now?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        AppHelper.disconnectVpn(base, true);
                        base.startActivity(new Intent(base, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        base.finish();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void accept(Object result) {
        Activity activity = (Activity) target;
        if (result instanceof Exception) {
            AppHelper.showToastIfResumed(activity, "No QR code found in the image!");
        } else if (result != null) {
            AppHelper.importConfig(activity, result.toString());
        }
    }
}
