// Stand-in for the hCaptcha SDK's failure listener.
package unnamed;

import com.hcaptcha.sdk.HCaptchaException;

public interface CaptchaListener {
    void onFailure(HCaptchaException exception);
}
