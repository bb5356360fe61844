// Stand-in for hCaptcha's HCaptchaException: a failed or cancelled captcha, with the SDK's error code.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final int statusCode;

    public HCaptchaException(int statusCode, String message) {
        super(message != null ? message : "hCaptcha error " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
