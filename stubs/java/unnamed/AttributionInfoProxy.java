// Stand-in for the Google Mobile Ads IAttributionInfo binder proxy.
package unnamed;

import android.os.IBinder;

public class AttributionInfoProxy extends BinderProxyBase implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }
}
