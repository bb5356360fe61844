// Stand-in for a Dagger provider interface (obfuscated).
package unnamed;

public interface ai0 {
    Object get();
}
