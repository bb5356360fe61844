// Stand-in for hCaptcha's HCaptchaConfig builder (its default-value flags: loading, hideDialog).
package unnamed;

import com.hcaptcha.sdk.HCaptchaConfig;

public class CaptchaConfigBuilder {
    public String siteKey;
    public Boolean primaryFlag;
    public boolean primaryFlagSet;
    public Boolean secondaryFlag;
    public boolean secondaryFlagSet;

    public HCaptchaConfig build() {
        return new HCaptchaConfig(siteKey, primaryFlagSet ? primaryFlag : Boolean.TRUE,
                secondaryFlagSet ? secondaryFlag : Boolean.FALSE);
    }
}
