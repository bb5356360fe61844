// Stand-in for dx ByteArrayAnnotatedOutput (obfuscated): plain library internal.
package unnamed;

public class ByteArrayAnnotatedOutput {
    public void i(int value) {
    }
}
