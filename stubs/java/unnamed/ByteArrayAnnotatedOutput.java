// Stand-in for dx ByteArrayAnnotatedOutput: plain library internal.
package unnamed;

public class ByteArrayAnnotatedOutput {
    public void i(int value) {
    }
}
