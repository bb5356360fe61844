// Stand-in for Dagger's Factory interface (renamed).
package unnamed;

public interface Factory {
    Object get();
}
