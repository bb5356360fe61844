// Stand-in for a Media3 subtitle interface: event times and cues.
package unnamed;

import java.util.List;

public interface Subtitle {
    long getTime(int index);

    int size();

    List buildLayouts(long timeUs);
}
