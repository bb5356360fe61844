// Stand-in for a protobuf-lite runtime constant (obfuscated).
package unnamed;

public class an6 {
    public static int a;
}
