package unnamed;

import android.widget.PopupWindow;

import app.VIPAccessControlBase;

/** Marks a VIP hint as seen when its popup closes: 1 = the expiration hint (PKEY_35), 0 = the rank hint (PKEY_38). */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final VIPAccessControlBase base;
    public final int which;

    public PopupDismissListener(VIPAccessControlBase base, int which) {
        this.base = base;
        this.which = which;
    }

    @Override
    public void onDismiss() {
        base.prefs.edit().putBoolean(which == 1 ? "PKEY_35" : "PKEY_38", false).apply();
    }
}
