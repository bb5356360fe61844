// Stand-in for a Dagger-built SDK source: plain library internal.
package unnamed;

public class PrimarySource {
    public PrimarySource(SourceConfig config) {
    }
}
