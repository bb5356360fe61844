// Stand-in for Play services' SignInCoordinator state.
package unnamed;

import java.util.Set;

public class SignInHandler {
    public ConnectionHandler connectionHandler;
    public GmsClientBase client;
    public Set scopes;
}
