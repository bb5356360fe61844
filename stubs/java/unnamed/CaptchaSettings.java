// Stand-in for hCaptcha's internal client settings: the display options.
package unnamed;

public class CaptchaSettings {
    public CaptchaOptions options;
}
