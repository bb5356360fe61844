// Stand-in for a Google Mobile Ads internal (obfuscated): loaded ad.
package unnamed;

public class bt4 extends nm4 {
}
