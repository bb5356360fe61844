// Stand-in for a listener-map helper (obfuscated).
package unnamed;

public class qx {
    public qx(int kind, AdSignalHelper owner) {
    }
}
