// Stand-in for Play services' GoogleApiManager client connection state.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public class ConnectionHandler {
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean active;
    public Object apiClient;

    public void onConnectionFailed(ConnectionResult status) {
    }
}
