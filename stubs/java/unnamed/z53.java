// Stand-in for a protobuf-lite generated enum verifier holder (obfuscated): plain library internal.
package unnamed;

public final class z53 {
    public static final Object j = new Object();
}
