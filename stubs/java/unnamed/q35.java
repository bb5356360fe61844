// Stand-in for a Google Mobile Ads internal (obfuscated): pending ad request.
package unnamed;

public class q35 {
    public q35(cx4 component, pi4 request) {
    }
}
