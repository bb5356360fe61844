// Stand-in for a value observer (obfuscated).
package unnamed;

public class w82 {
    public void b(Object value) {
    }
}
