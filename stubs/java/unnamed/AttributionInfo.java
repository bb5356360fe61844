// Stand-in for the Google Mobile Ads IAttributionInfo interface.
package unnamed;

import android.os.IInterface;

public interface AttributionInfo extends IInterface {
}
