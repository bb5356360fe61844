// Stand-in for recyclerview's DefaultItemAnimator change bookkeeping.
package unnamed;

import java.util.ArrayList;

public class ChangeAnimator {
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList pendingChangesList = new ArrayList();
    public long changeDuration = 250;
}
