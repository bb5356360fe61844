// Stand-in for Firebase ComponentFactory (obfuscated): plain library internal.
package unnamed;

public interface ComponentFactory {
    Object e(fl3 container);
}
