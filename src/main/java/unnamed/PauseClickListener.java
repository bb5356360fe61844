package unnamed;

import android.content.DialogInterface;

import xyz.eutvpn.app.R;

/** Pause or resume from the disconnect dialog: tells the screen which label the toggle showed. */
public final class PauseClickListener implements DialogInterface.OnClickListener {
    public final ActivityHelper activity;
    public final ConnectionStatus status;
    public final ActivityHelper host;
    public final int kind;

    public PauseClickListener(ActivityHelper activity, ConnectionStatus status, ActivityHelper host, int kind) {
        this.activity = activity;
        this.status = status;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean paused = status != null && status.statusResId == R.string.pause;
        host.onPauseToggle(paused ? R.string.pause : R.string.resume);
    }
}
