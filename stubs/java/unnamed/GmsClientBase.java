// Stand-in for Play services' BaseGmsClient.
package unnamed;

import java.util.Set;

public class GmsClientBase implements ApiClient {
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
    }

    public void disconnect() {
    }
}
