// Stand-in for an SDK's report sender.
package unnamed;

import android.content.Context;

public class ReportSender {
    public String requestId;

    public ReportSender(Context context) {
    }

    public void send(String message) {
    }
}
