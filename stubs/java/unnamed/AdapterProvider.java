// Stand-in for the Google Mobile Ads adapter lookup interface.
package unnamed;

import com.google.android.gms.internal.ads.zzflf;
import org.json.JSONObject;

public interface AdapterProvider {
    AdapterWrapper getAdapter(String name, JSONObject config) throws zzflf;
}
