// Stand-in for a Dagger-built source service.
package unnamed;

public class SourceService {
    public SourceService(StateSource source, SharedState state) {
    }
}
