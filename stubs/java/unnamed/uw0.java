// Stand-in for a Dagger instance holder (obfuscated).
package unnamed;

public class uw0 {
    public Object s;
}
