// Stand-in for a device-information collector internal (obfuscated): lookup client.
package unnamed;

public class nt2 implements AutoCloseable {
    public nt2(int kind) {
    }

    public String f() {
        return null;
    }

    @Override
    public void close() {
    }
}
