// Stand-in for Tink's key source.
package unnamed;

public interface KeySource {
    Object current();
}
