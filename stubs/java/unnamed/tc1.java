// Stand-in for a device-information collector internal (obfuscated): process wait helper.
package unnamed;

public class tc1 {
    public static boolean x(Process process, long timeoutMs) {
        return false;
    }
}
