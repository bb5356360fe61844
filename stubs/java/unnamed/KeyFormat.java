// Stand-in for Tink RSA signature encoding (renamed): plain library internal.
package unnamed;

public class KeyFormat {
}
