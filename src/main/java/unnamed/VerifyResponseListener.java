package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

/** Reply of the purchase verification: closes the dialog and shows the server's message or an error. */
public final class VerifyResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final PurchaseVerifyRequest request;

    public VerifyResponseListener(PurchaseVerifyRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        PurchaseResponseListener.reply(request.dialog, request.appContext, response.optString("message"));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PurchaseResponseListener.reply(request.dialog, request.appContext, request.appContext.getString(R.string.internal_error));
    }
}
