// Stand-in for a Dagger-generated provider interface (renamed): plain library internal.
package unnamed;

public interface Supplier {
    Object get();
}
