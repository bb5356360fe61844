// Stand-in for Guava's ImmutableCollection.Builder.
package unnamed;

public interface CollectionBuilder {
    void add(Object value);
}
