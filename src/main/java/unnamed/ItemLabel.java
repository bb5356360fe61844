/*
 * Pairs item metadata with a label whose text serves as its string form.
 */
package unnamed;

public final class ItemLabel {
    public ItemMeta meta;
    public TextLabel label;

    @Override
    public final String toString() {
        return label.text;
    }
}
