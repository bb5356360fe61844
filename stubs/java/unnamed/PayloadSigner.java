// Stand-in for Tink PublicKeySign (renamed): plain library internal.
package unnamed;

public interface PayloadSigner {
}
