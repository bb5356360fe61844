// Stand-in for kotlinx.serialization's Composer (JSON text writer).
package unnamed;

public class JsonComposer {
    public boolean writingFirst = true;
    public Object sink;

    public void print(char c) {
    }

    public void nextItem() {
        writingFirst = false;
    }

    public void printQuoted(String value) {
    }

    public void space() {
    }
}
