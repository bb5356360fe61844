// Stand-in for Play Billing's event logger; logs nothing.
package unnamed;

public class BillingLogger {
    public void logEvent(int event, int operation, BillingResultData result) {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    // The billing result carried by a billing intent: RESPONSE_CODE and DEBUG_MESSAGE (6, error, when absent).
    public static BillingResultData resultFromIntent(android.content.Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            return new BillingResultData(6, "An internal error occurred.");
        }
        return new BillingResultData(intent.getIntExtra("RESPONSE_CODE", 6), String.valueOf(intent.getStringExtra("DEBUG_MESSAGE")));
    }
}
