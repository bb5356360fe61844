package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.OpenVPNBase;

/** Ends a host check that has not answered in time: its result is dropped and "timed out" shown. */
public final class HostCheckTimeout implements Runnable {
    public final OpenVPNBase base;
    public final StatusTicker ticker;
    public final Button button;
    public final LinearLayout loader;
    public final TextView resultText;
    public final int kind;

    public HostCheckTimeout(OpenVPNBase base, StatusTicker ticker, Button button, LinearLayout loader, TextView resultText, int kind) {
        this.base = base;
        this.ticker = ticker;
        this.button = button;
        this.loader = loader;
        this.resultText = resultText;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ticker.state == 2 || ticker.dirty) return;
        ticker.dirty = true;
        base.hostCheckerActive = false;
        loader.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText("Request timed out");
        button.setEnabled(true);
    }
}
