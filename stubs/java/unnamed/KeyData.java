// Stand-in for Tink's key data.
package unnamed;

public interface KeyData {
    byte[] bytes();
}
