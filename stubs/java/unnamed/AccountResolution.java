// Stand-in for Play services' ResolveAccountResponse.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.IBinder;

public class AccountResolution {
    public ConnectionResult result;
    public IBinder accountAccessorBinder;
}
