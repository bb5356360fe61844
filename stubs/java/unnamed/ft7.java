// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): ping sender; nothing is sent.
package unnamed;

import java.util.Map;

public class ft7 {
    public DeliveryStatus a(String url, Map headers) {
        return DeliveryStatus.PERMANENT_FAILURE;
    }
}
