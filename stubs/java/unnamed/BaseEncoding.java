// Stand-in for Guava's BaseEncoding.StandardBaseEncoding (renamed).
package unnamed;

import java.io.IOException;

public abstract class BaseEncoding {
    public final Alphabet alphabet;
    public final Character paddingChar;

    public BaseEncoding(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encode(StringBuilder builder, byte[] bytes, int len) throws IOException;
}
