// Stand-in for a Dagger-built SDK source: plain library internal.
package unnamed;

public class SecondarySource {
    public SecondarySource(SourceConfig config) {
    }
}
