// Stand-in for hCaptcha's verification dialog: it waits until a test solves or fails the captcha on screen.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaVerifyParams;

public class CaptchaVerifier {
    private static CaptchaVerifier showing;

    public final CaptchaClient client;
    public final HCaptchaConfig config;

    CaptchaVerifier(CaptchaClient client, HCaptchaConfig config) {
        this.client = client;
        this.config = config;
    }

    public void startVerification(Activity activity, HCaptchaVerifyParams params) {
        synchronized (CaptchaVerifier.class) {
            showing = this;
        }
    }

    private static CaptchaVerifier take() {
        synchronized (CaptchaVerifier.class) {
            CaptchaVerifier verifier = showing;
            showing = null;
            return verifier;
        }
    }

    /** For tests only: the captcha on screen is passed and yields token. */
    public static void solve(String token) {
        CaptchaVerifier verifier = take();
        if (verifier != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                verifier.client.result = token;
                verifier.client.dispatchResults();
            });
        }
    }

    /** For tests only: the captcha on screen fails with the SDK error code (e.g. 30 = challenge closed). */
    public static void fail(int code) {
        CaptchaVerifier verifier = take();
        if (verifier != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                verifier.client.exception = new HCaptchaException(code, null);
                verifier.client.dispatchResults();
            });
        }
    }

    /** For tests: whether a captcha is on screen. */
    public static synchronized boolean isShowing() {
        return showing != null;
    }
}
