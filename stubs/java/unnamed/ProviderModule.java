// Stand-in for a Dagger module holding its container.
package unnamed;

public class ProviderModule {
    public Container container;

    public static class Container {
        public Object content;
    }
}
