// Stand-in for Gson NumberLimits.parseBigDecimal (renamed): plain library internal.
package unnamed;

public final class NumberParser {
    public static java.math.BigDecimal parse(String text) {
        return new java.math.BigDecimal(text);
    }
}
