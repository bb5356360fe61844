// Stand-in for the hCaptcha SDK's error callback.
package unnamed;

import com.hcaptcha.sdk.HCaptchaException;

public interface ErrorCallback {
    void onError(HCaptchaException exception);
}
