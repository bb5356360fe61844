/*
 * Three constant int arrays holding four, five and one values. Arrays are always mutable in Java,
 * so callers must not write to their elements.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] FIRST_ATTRS = new int[]{
            2130970127, 2130970128, 2130970130, 2130970133
    };
    public static final int[] SECOND_ATTRS = new int[]{
            2130970129, 2130970131, 2130970134, 2130970135, 2130970136
    };
    public static final int[] THIRD_ATTRS = new int[]{
            2130970132
    };
}
