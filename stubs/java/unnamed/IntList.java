// Stand-in for a library immutable int list.
package unnamed;

public class IntList {
    public static final IntList EMPTY = new IntList(new int[0], 0);
    public final int[] values;
    public final int size;

    public IntList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public int get(int index) {
        return values[index];
    }
}
