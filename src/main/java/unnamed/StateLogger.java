package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Page transformer of the tier pager (kind 26): the side pages shrink and fade. */
public final class StateLogger implements ViewPager2.PageTransformer {
    public final int kind;

    public StateLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleY(scale);
        page.setAlpha(0.5f + 0.5f * scale);
    }

    // Reports a state error of a library list (the message is logged).
    public static void report(String message) {
        android.util.Log.w("StateLogger", message);
    }
}
