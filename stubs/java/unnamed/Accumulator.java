// Stand-in for firebase-components' LazySet: providers queued until their values are read.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class Accumulator {
    public Set items;
    public Set pending = new HashSet();
}
