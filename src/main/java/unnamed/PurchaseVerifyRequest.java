package unnamed;

import android.content.Context;

/** Purchase data that the server is asked to verify (SwitchRunnable 24). */
public final class PurchaseVerifyRequest {
    public final Context appContext;
    public final Context uiContext;
    public final String token;
    public final LoadingDialog dialog;

    public PurchaseVerifyRequest(Context appContext, Context uiContext, String token, LoadingDialog dialog) {
        this.appContext = appContext;
        this.uiContext = uiContext;
        this.token = token;
        this.dialog = dialog;
    }
}
