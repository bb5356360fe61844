// Stand-in for a Google Mobile Ads internal (obfuscated): query info.
package unnamed;

import android.os.Bundle;

public class xp3 {
    public Object a;
    public String b;
    public Bundle d;
}
