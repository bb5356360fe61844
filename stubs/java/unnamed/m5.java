// Stand-in for a Google Mobile Ads internal (obfuscated): mute-this-ad reason wrapper.
package unnamed;

public class m5 {
    public m5(xq4 reason) {
    }
}
