/*
 * Mutable holder for four verification parameters, with public fields and no checks. toString
 * lists each field, and string concatenation prints unset fields as null.
 */
package unnamed;

public final class VerifyParamsBuilder {
    public String phonePrefix;
    public String phoneNumber;
    public String countryCode;
    public Object userJourney;

    @Override // java.lang.Object
    public final String toString() {
        return "HCaptchaVerifyParams.HCaptchaVerifyParamsBuilder(phonePrefix=" + this.phonePrefix + ", phoneNumber=" + this.phoneNumber + ", countryCode=" + this.countryCode + ", userJourney=" + this.userJourney + ")";
    }
}
