/*
 * Mutable holder of two strings, a float and an int, assigned directly by callers.
 */
package unnamed;

public final class FieldBundle {
    public String label;

    public String name;

    public float weight;

    public int count;
}
