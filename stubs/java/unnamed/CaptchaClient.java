// Stand-in for hCaptcha's HCaptcha client: holds the listeners and hands them the result of a verification.
package unnamed;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;

import java.util.List;

public class CaptchaClient {
    public Object handler;
    public Object successListeners;
    public Object failureListeners;
    public Object openListeners;
    public Object closeListeners;
    public Object result;
    public HCaptchaException exception;
    public Object activity;
    public CaptchaSettings settings;
    public Object verifier;
    public Object journeyLog;

    /** A config with a site key gives the client a verifier. */
    public void setup(HCaptchaConfig config) {
        if (config.siteKey != null && !config.siteKey.isEmpty()) {
            verifier = new CaptchaVerifier(this, config);
            journeyLog = new EventLog();
        }
    }

    /** Hands a stored token or error to the listeners, once. */
    public void dispatchResults() {
        if (result != null && successListeners != null) {
            Object token = result;
            result = null;
            for (Object listener : (List) successListeners) {
                ((VerifyRequestListener) listener).onSuccess((String) token);
            }
        }
        if (exception != null && failureListeners != null) {
            HCaptchaException error = exception;
            exception = null;
            for (Object listener : (List) failureListeners) {
                ((ResultListener) listener).onFailure(error);
            }
        }
    }
}
