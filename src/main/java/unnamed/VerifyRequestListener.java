package unnamed;

import app.VIPAccessControlActivity;

/** Success listener of the VIP captcha: the solved token resumes the claim with its params. */
public final class VerifyRequestListener {
    public final VIPAccessControlActivity activity;
    public final String params;

    public VerifyRequestListener(VIPAccessControlActivity activity, String params) {
        this.activity = activity;
        this.params = params;
    }

    public void onSuccess(String token) {
        activity.submitRequest(params, token);
    }
}
