package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/** Samples the session's byte counters once a second (message 1) and keeps the speeds in bytes/s. */
public final class SharedHelper {
    public final VpnActivity activity;
    public final Handler handler;
    public long startTime;
    public HelperCallback callback;
    public double uploadSpeed;
    public double downloadSpeed;
    private long lastIn = -1, lastOut = -1, lastTime;

    public SharedHelper(VpnActivity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    sample();
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
    }

    public void sample() {
        ConnectionSnapshot snapshot = activity.isConnected() ? activity.getTransportStats() : null;
        long now = SystemClock.elapsedRealtime();
        if (snapshot == null) {
            uploadSpeed = downloadSpeed = 0;
            lastIn = lastOut = -1;
        } else {
            if (lastIn >= 0 && now > lastTime) {
                double secs = (now - lastTime) / 1000.0;
                downloadSpeed = Math.max(0, (snapshot.bytesIn - lastIn) / secs);
                uploadSpeed = Math.max(0, (snapshot.bytesOut - lastOut) / secs);
            }
            lastIn = snapshot.bytesIn;
            lastOut = snapshot.bytesOut;
        }
        lastTime = now;
        if (callback != null) callback.onSample(snapshot);
    }

    public void stop() {
        handler.removeMessages(1);
    }
}
