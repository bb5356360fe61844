/*
 * Single-method contract that turns a ResultInput into a TelephonyHelper result.
 */
package unnamed;

public interface ResultProvider {
    TelephonyHelper provideResult(ResultInput result);
}
