// Stand-in for the Google Mobile Ads ping client factory.
package unnamed;

public class ClientFactory {
    public ClientRequest create() {
        return null;
    }
}
