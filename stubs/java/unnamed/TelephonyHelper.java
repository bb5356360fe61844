// Stand-in for a library telephony result (origin unclear): plain library internal.
package unnamed;

public class TelephonyHelper {
}
