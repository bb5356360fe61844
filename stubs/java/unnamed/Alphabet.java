// Stand-in for Guava's BaseEncoding.Alphabet (renamed).
package unnamed;

public class Alphabet {
    public final String name;
    public final char[] chars;

    public Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
    }
}
