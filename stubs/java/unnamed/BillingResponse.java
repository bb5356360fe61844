// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package unnamed;

public class BillingResponse {
    public int responseCode;
    public String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
