// Stand-in for a Media3 subtitle interface (obfuscated): event times and cues.
package unnamed;

import java.util.List;

public interface ve3 {
    long getTime(int index);

    int size();

    List buildLayouts(long timeUs);
}
