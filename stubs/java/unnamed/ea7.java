// Stand-in for an empty-value constant holder (obfuscated).
package unnamed;

public class ea7 {
    public static final Object c = new Object();
}
