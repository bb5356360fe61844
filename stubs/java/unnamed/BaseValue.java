// Stand-in for a library value-holder base (flags and kind).
package unnamed;

public class BaseValue {
    public BaseValue(int flags, int kind) {
    }
}
