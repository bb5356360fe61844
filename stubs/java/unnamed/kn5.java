// Stand-in for a Google Mobile Ads internal (obfuscated): GASS request parcel.
package unnamed;

public class kn5 {
    public kn5(int version, String first, String second) {
    }
}
