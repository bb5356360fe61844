package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.AppHelper;
import app.MainActivity;

/** Kind 0: the failure panel's button hides the panel and starts the resource download again. */
public final class FetchFailedClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout panel;
    public final Context context;
    public final int kind;

    public FetchFailedClickListener(MainActivity activity, LinearLayout panel, Context context, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppHelper.fadeIn(v);
        panel.setVisibility(View.GONE);
        new FetchState(activity, context).start();
    }
}
