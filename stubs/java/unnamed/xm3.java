// Stand-in for a Google Mobile Ads internal (obfuscated): GASS request message.
package unnamed;

import com.google.android.gms.internal.ads.zziet;

public class xm3 {
    public static xm3 A0(byte[] data, qn6 registry) throws zziet {
        return new xm3();
    }

    public static fm3 B0() {
        return new fm3();
    }
}
