// Stand-in for a library item source.
package unnamed;

public interface ItemSource {
}
