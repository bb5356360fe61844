// Stand-in for a device-information collector internal (obfuscated): advertising id client.
package unnamed;

import android.content.Context;

public class w4 {
    public String a;

    public static w4 a(Context context) {
        return new w4();
    }
}
