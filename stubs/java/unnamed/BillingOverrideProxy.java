// Stand-in for Play Billing's billing-override binder proxy.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class BillingOverrideProxy implements BillingOverrideService {
    public IBinder remote;

    public Parcel obtainData() {
        return Parcel.obtain();
    }
}
