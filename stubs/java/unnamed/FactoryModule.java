// Stand-in for a Dagger module of a Google SDK: plain library internal.
package unnamed;

public class FactoryModule {
}
