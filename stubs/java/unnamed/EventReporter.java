// Stand-in for an SDK's event reporter (GMA event report and a location event sink).
package unnamed;

import android.content.Context;

public class EventReporter {
    public EventReporter(Context context, int kind) {
    }

    public void report(Object event) {
    }

    public void report(String event, ReportContext context, Object extra, Object extra2) {
    }
}
