// Stand-in for a device-information collector internal (obfuscated): timed entry source.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class q74 {
    public q74(Context context) {
    }

    public List h() {
        return Collections.emptyList();
    }
}
