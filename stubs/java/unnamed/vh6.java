// Stand-in for a protobuf-lite generated message (obfuscated): plain library internal.
package unnamed;

public class vh6 {
    public static vh6 D() {
        return new vh6();
    }
}
