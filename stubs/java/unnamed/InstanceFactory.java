// Stand-in for Dagger InstanceFactory (renamed): plain library internal.
package unnamed;

public class InstanceFactory implements Provider {
    public Object instance;

    @Override
    public Object get() {
        return instance;
    }
}
