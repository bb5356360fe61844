// Stand-in for Play services' SignInResponse.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public class SignInResponse {
    public ConnectionResult result;
    public AccountResolution resolution;
}
