// Stand-in for a library indexed list.
package unnamed;

public class IndexedList {
    public Object get(int index) {
        return null;
    }

    public void release(int index) {
    }

    public int size() {
        return 0;
    }
}
