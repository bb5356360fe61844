// Stand-in for a Dagger provider (obfuscated).
package unnamed;

public class ps1 {
    public Object get() {
        return null;
    }

    public Object zzb() {
        return null;
    }
}
