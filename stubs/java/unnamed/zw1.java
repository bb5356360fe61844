// Stand-in for a Dagger-generated factory product (obfuscated).
package unnamed;

public class zw1 {
    public zw1(ce2 first, fk0 second, oe third, bx1 fourth, p42 fifth) {
    }
}
