/*
 * Mutable value made of a title, subtitle and item list. equals and hashCode both use all three
 * fields null-safely, so changing a field after storing a section in a hash-based collection
 * changes its hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class Section {
    public List items;
    public String subtitle;
    public String title;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Section)) {
            return false;
        }
        Section section = (Section) o;
        return Objects.equals(title, section.title) && Objects.equals(subtitle, section.subtitle) && Objects.equals(items, section.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, items);
    }
}
