// Stand-in for Dagger-provided SDK settings.
package unnamed;

public class Settings {
    public Object getOptions() {
        return null;
    }
}
