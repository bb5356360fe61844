// Stand-in for a Google Mobile Ads internal (obfuscated): native ad image interface.
package unnamed;

public class ez3 {
}
