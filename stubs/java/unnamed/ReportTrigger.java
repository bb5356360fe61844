// Stand-in for an SDK's report trigger holding its context.
package unnamed;

import java.lang.ref.WeakReference;

public class ReportTrigger {
    public WeakReference contextRef;
}
