// Stand-in for a device-information collector internal (obfuscated): stored id history.
package unnamed;

import java.util.Collections;
import java.util.List;

public class hs2 {
    public List U() {
        return Collections.emptyList();
    }
}
