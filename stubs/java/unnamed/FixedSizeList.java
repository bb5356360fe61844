// Stand-in for dx's FixedSizeList: z is the array, d(int) its get0.
package unnamed;

public abstract class FixedSizeList {
    public final Object[] z;

    public FixedSizeList(int size) {
        this.z = new Object[size];
    }

    public String a() {
        return "";
    }

    public Object d(int index) {
        return z[index];
    }
}
