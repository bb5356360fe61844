// Stand-in for kotlinx.serialization's WriteMode: the brackets of each JSON structure.
package unnamed;

public enum WriteMode {
    OBJ('{', '}'), LIST('[', ']'), MAP('{', '}'), POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    WriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
