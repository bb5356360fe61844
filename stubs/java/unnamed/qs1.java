// Stand-in for a Dagger provider (obfuscated).
package unnamed;

public class qs1 {
    public Object get() {
        return null;
    }
}
