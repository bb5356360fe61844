// Stand-in for hCaptcha's internal display options: none.
package unnamed;

public class CaptchaOptions {
}
