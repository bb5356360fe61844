// Stand-in for the Google Mobile Ads attribution info.
package unnamed;

import java.util.List;

public class AttributionInfoImpl extends AttributionInfoStub {
    public String text;
    public List entries;

    public AttributionInfoImpl() {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }
}
