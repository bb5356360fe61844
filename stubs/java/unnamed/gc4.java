// Stand-in for a Google Mobile Ads internal (obfuscated): used only as a type.
package unnamed;

public class gc4 {
}
