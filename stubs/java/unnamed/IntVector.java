// Stand-in for a library growable int vector.
package unnamed;

public class IntVector {
    public int[] values;
    public int size;

    public IntVector(int capacity) {
        values = new int[Math.max(1, capacity)];
    }

    public void add(int value) {
        if (size == values.length) {
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public void set(int index, int value) {
        values[index] = value;
    }
}
