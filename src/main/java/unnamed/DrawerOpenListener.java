package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** Kind 1: once the logs drawer is open, the connection starts (VpnActionRunnable 0); fires once. */
public final class DrawerOpenListener extends DrawerLayout.SimpleDrawerListener {
    public final ActivityHelper activity;
    public final int kind;

    public DrawerOpenListener(ActivityHelper activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.removeDrawerListener(this);
        new Handler(Looper.getMainLooper()).postDelayed(new VpnActionRunnable(activity, 0), 100);
    }
}
