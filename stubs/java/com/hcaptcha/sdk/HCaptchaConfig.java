// Stand-in for hCaptcha's HCaptchaConfig: the site key and display flags of a verification.
package com.hcaptcha.sdk;

import unnamed.CaptchaConfigBuilder;

public class HCaptchaConfig {
    public final String siteKey;
    public final Boolean loading;
    public final Boolean hideDialog;

    public HCaptchaConfig(String siteKey, Boolean loading, Boolean hideDialog) {
        this.siteKey = siteKey;
        this.loading = loading;
        this.hideDialog = hideDialog;
    }

    public static CaptchaConfigBuilder builder() {
        return new CaptchaConfigBuilder();
    }
}
