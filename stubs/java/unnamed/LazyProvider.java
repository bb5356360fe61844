// Stand-in for a Dagger lazy value holder: plain library internal.
package unnamed;

public class LazyProvider {
    public final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }
}
