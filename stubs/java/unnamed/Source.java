// Stand-in for Dagger's Lazy/Provider source interface (renamed).
package unnamed;

public interface Source {
    Object get();
}
