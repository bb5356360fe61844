// Stand-in for Tink's keyset handle.
package unnamed;

public class KeyHandle implements KeySource {
    @Override
    public Object current() {
        return null;
    }
}
