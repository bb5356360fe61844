/*
 * Holds one delimiter character, passing its flags and 1 to BaseValue.
 */
package unnamed;

public final class CharValue extends BaseValue {
    public final char delimiter;

    public CharValue(char delimiter, int flags) {
        super(flags, 1);
        this.delimiter = delimiter;
    }
}
