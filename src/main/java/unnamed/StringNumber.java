/*
 * Number backed by a string that parses on every call instead of caching. Integer views fall back
 * to NumberParser when plain parsing fails, and equality is by text.
 */
package unnamed;

/**
 * Number that is backed by a String, lazily converting to primitive numbers.
 */
public final class StringNumber extends Number {

    public final String text;

    public StringNumber(String text) {
        this.text = text;
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // Text too large for int but valid as long is narrowed by the cast. "4294967297"
                // gives 1.
                return (int) Long.parseLong(text);
            } catch (NumberFormatException e2) {
                // Other forms, such as decimals, go through NumberParser and its intValue.
                return NumberParser.parse(text).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return NumberParser.parse(text).longValue();
        }
    }

    @Override
    public final float floatValue() {
        // Floating values parse directly, so a text neither Float nor Double accepts throws
        // NumberFormatException.
        return Float.parseFloat(text);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(text);
    }

    @Override
    public final String toString() {
        return text;
    }

    /**
     * Overridden equals for StringNumber.
     *
     * @param other Other number to compare.
     * @return True if both are string equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof StringNumber) {
            StringNumber that = (StringNumber) other;
            // Equality is textual: "1" and "1.0" differ even though both give 1 as an int.
            return text.equals(that.text);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the same string keeps equal StringNumbers in the same hash bucket.
        return text.hashCode();
    }

}
