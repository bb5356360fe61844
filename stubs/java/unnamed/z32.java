// Stand-in for a Dagger-generated factory product (obfuscated).
package unnamed;

public class z32 {
    public z32(yj0 app, fk0 second, g42 third, jg0 fourth, f10 fifth) {
    }
}
