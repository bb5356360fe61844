package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import app.OpenVPNBase;

/** Closing the gaming guide counts one showing (PKEY_20) and, when asked, shows the help icon. */
public final class GuideDismissListener implements PopupWindow.OnDismissListener {
    public final OpenVPNBase activity;
    public final boolean showIcon;

    public GuideDismissListener(OpenVPNBase activity, boolean showIcon) {
        this.activity = activity;
        this.showIcon = showIcon;
    }

    @Override
    public void onDismiss() {
        activity.serverPrefs.edit().putInt("PKEY_20", activity.serverPrefs.getInt("PKEY_20", 0) + 1).apply();
        if (showIcon && activity.gamingHelpIcon != null) activity.gamingHelpIcon.setVisibility(View.VISIBLE);
    }
}
