// Stand-in for the Google Mobile Ads mediation adapter factory.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzflf;
import org.json.JSONObject;

public class AdapterFactory {
    public MediationAdapter createAdapter(String name, JSONObject config) throws zzflf {
        return null;
    }

    public RtbAdapter createRtbAdapter(String name) throws RemoteException {
        return null;
    }
}
