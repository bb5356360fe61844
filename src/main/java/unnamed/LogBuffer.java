package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.ArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.OpenVPNBase;

/** The log panel's lines (HTML, newest last), shared by the screens; a screen's list shows them. */
public final class LogBuffer {
    public static final List<String> entries = new ArrayList<>();

    private LogBuffer() {}

    /** Appends "time [tag] message" and refreshes the panel of the given screen. */
    public static void add(Context context, String message, String tag) {
        if (message == null) return;
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        synchronized (entries) {
            entries.add("<font color='#888888'>" + time + "</font> " + message);
            while (entries.size() > 500) entries.remove(0);
        }
        update(context);
    }

    /** Shows the current lines in the screen's log list, on the main thread. */
    public static void update(Context context) {
        if (!(context instanceof OpenVPNBase)) return;
        final OpenVPNBase base = (OpenVPNBase) context;
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                ArrayAdapter adapter = base.logAdapter;
                if (adapter == null) return;
                adapter.setNotifyOnChange(false);
                adapter.clear();
                synchronized (entries) {
                    for (String line : entries) adapter.add(Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY));
                }
                adapter.notifyDataSetChanged();
                if (base.logListView != null) base.logListView.setSelection(adapter.getCount() - 1);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) refresh.run();
        else new Handler(Looper.getMainLooper()).post(refresh);
    }
}
