// Stand-in for a Dagger module of a Google SDK: plain library internal.
package unnamed;

public class SourceModule {
    public SourceConfig provideSource() {
        return null;
    }
}
