// Stand-in for the ads-identifier provider.
package unnamed;

public class AdIdProvider {
}
