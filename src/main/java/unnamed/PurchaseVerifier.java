package unnamed;

import android.app.Activity;
import android.content.Context;

/** Sends a purchase to the verification server, optionally behind a loading dialog. */
public final class PurchaseVerifier {
    public final Context context;
    public final Activity activity;
    public final String purchaseData;
    public final boolean showDialog;

    public PurchaseVerifier(Context context, Activity activity, String purchaseData, boolean showDialog) {
        this.context = context;
        this.activity = activity;
        this.purchaseData = purchaseData;
        this.showDialog = showDialog;
    }

    public void verify() {
        LoadingDialog dialog = new LoadingDialog(activity);
        if (showDialog) {
            dialog.show();
        }
        new SwitchRunnable(24, new PurchaseVerifyRequest(context.getApplicationContext(), activity, purchaseData, dialog)).run();
    }
}
