// Stand-in for Dagger's DoubleCheck scoped provider (renamed).
package unnamed;

public class ScopedProvider implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
