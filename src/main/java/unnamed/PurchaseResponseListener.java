package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.AppHelper;

import xyz.eutvpn.app.R;

/** Reply of the purchase-status request: closes the dialog and shows the server's message or an error. */
public final class PurchaseResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final PurchaseRequest request;

    public PurchaseResponseListener(PurchaseRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        reply(request.dialog, request.appContext, response.optString("message"));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        reply(request.dialog, request.appContext, request.appContext.getString(R.string.error_pls_check));
    }

    /** Closes the request's dialog and shows the message, if any. */
    public static void reply(LoadingDialog dialog, Context context, String message) {
        AppHelper.dismissDialogIfShowing(dialog);
        if (!message.isEmpty()) {
            AppHelper.showToastIfResumed(context, message);
        }
    }
}
