// Stand-in for a Google Mobile Ads attribution reporter.
package unnamed;

import android.content.Context;

public class AttributionReporter {
    public Context context;
}
