/*
 * Shows a summary of a connection from intent extras: server name, flag, IP address, duration, and
 * upload and download totals. The flag image is loaded from assets by ISO code, with a bundled
 * drawable as fallback. The IP's last number is masked when the "server_is_gaming" preference is
 * set. Three one-second animators count each value up from half to its full amount, and all three
 * report their end to one shared DispatchRunnable that holds a one-element counter array.
 */
package app;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import unnamed.ThemeUtils;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AnimatorUpdateListener;
import unnamed.AnimatorEndListener;

import xyz.eutvpn.app.R;

public class ConnectionSummaryActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public ImageView flagView;
    public TextView serverNameText;
    public TextView ipAddressText;
    public TextView durationText;
    public TextView uploadTotalText;
    public TextView downloadTotalText;
    public CircularProgressIndicator loader;
    public ImageView closeButton;
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_summary);
        ThemeUtils.apply(this);
        handler = new Handler(Looper.getMainLooper());

        flagView = findViewById(R.id.flag);
        serverNameText = findViewById(R.id.server_name);
        ipAddressText = findViewById(R.id.ip_address);
        durationText = findViewById(R.id.duration);
        uploadTotalText = findViewById(R.id.upload_total);
        downloadTotalText = findViewById(R.id.download_total);
        loader = findViewById(R.id.loader);
        closeButton = findViewById(R.id.close_activity);
        closeButton.setOnClickListener(new ClickDispatcher(6, this));

        Intent intent = getIntent();
        String serverName = intent.getStringExtra("server_name");
        String ipAddress = intent.getStringExtra("ip_address");
        String isoCode = intent.getStringExtra("server_code");
        // Missing numeric extras default to 0, which makes the matching animation run from 0 to 0.
        long duration = intent.getLongExtra("duration", 0);
        long uploadTotal = intent.getLongExtra("upload_total", 0);
        long downloadTotal = intent.getLongExtra("download_total", 0);

        try {
            if (isoCode != null) {
                // The code is lowercased with Locale.US so the path does not depend on the device
                // locale; for example, "PH" opens "flags/flag_ph.png". try-with-resources closes
                // the stream after decoding.
                try (InputStream flag = getAssets().open("flags/flag_" + isoCode.toLowerCase(Locale.US) + ".png")) {
                    Drawable svgDrawable = Drawable.createFromStream(flag, null);
                    flagView.setImageDrawable(svgDrawable);
                }
            } else {
                // A null code and a missing or unreadable asset (IOException) both fall back to
                // the same drawable.
                flagView.setImageResource(R.drawable.sharehub);
            }
        } catch (IOException e) {
            flagView.setImageResource(R.drawable.sharehub);
        }

        serverNameText.setText(serverName);

        boolean hideDetailsTrigger = AppHelper.getPreferences(this).getBoolean("server_is_gaming", false);
        if (hideDetailsTrigger) {
            String masked = (ipAddress != null) ? ipAddress.replaceFirst("\\d+$", "✕") : "N/A";
            ipAddressText.setText(masked);
        } else {
            ipAddressText.setText(ipAddress);
        }

        // The array gives the DispatchRunnable one mutable slot, shared by the end listeners of
        // all three animators.
        int[] callbackCounter = {0};
        DispatchRunnable onBothAnimationsComplete = new DispatchRunnable(8, this, callbackCounter);

        // This starts at half the duration, so 3600 animates from 1800 to 3600. The long is cast
        // to int, so durations beyond Integer.MAX_VALUE wrap.
        ValueAnimator durationAnimator = ValueAnimator.ofInt((int) (duration / 2), (int) duration);
        durationAnimator.setDuration(1000);
        durationAnimator.addUpdateListener(new AnimatorUpdateListener(durationText, 0));
        durationAnimator.addListener(new AnimatorEndListener(onBothAnimationsComplete, 0));
        durationAnimator.start();
        // Integer halving truncates, so an upload total of 1001 starts at 500.
        animateCounter(uploadTotal/2, uploadTotal, uploadTotalText, onBothAnimationsComplete);
        animateCounter(downloadTotal/2, downloadTotal, downloadTotalText, onBothAnimationsComplete);

    }

    /**
     * The long bounds become floats, which hold whole numbers exactly only up to 16,777,216, so
     * larger byte counts animate between rounded values. Listener mode 1 goes with this float
     * animator, while mode 0 is used with the int animator above.
     */
    public static void animateCounter(long start, long end, TextView textView, DispatchRunnable callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimatorUpdateListener(textView, 1));
        animator.addListener(new AnimatorEndListener(callback, 1));
        animator.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
