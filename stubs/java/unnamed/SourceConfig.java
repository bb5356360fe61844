// Stand-in for a Dagger-bound SDK source config: plain library internal.
package unnamed;

public class SourceConfig {
    public boolean queued;
    public Object settings;
}
