// Stand-in for hCaptcha's HCaptchaVerifyParams: phone fields and the user-journey log sent with a verification.
package com.hcaptcha.sdk;

import java.util.List;

import unnamed.VerifyParamsBuilder;

public class HCaptchaVerifyParams {
    public final String phonePrefix;
    public final String phoneNumber;
    public final String countryCode;
    public final List userJourney;

    public HCaptchaVerifyParams(String phonePrefix, String phoneNumber, String countryCode, List userJourney) {
        this.phonePrefix = phonePrefix;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.userJourney = userJourney;
    }

    public static VerifyParamsBuilder builder() {
        return new VerifyParamsBuilder();
    }
}
