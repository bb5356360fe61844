// Stand-in for dx ByteArrayAnnotatedOutput (obfuscated): plain library internal.
package unnamed;

public class pp {
    public void i(int value) {
    }
}
