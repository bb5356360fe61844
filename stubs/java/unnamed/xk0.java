// Stand-in for dx's FixedSizeList (obfuscated): z is the array, d(int) its get0.
package unnamed;

public abstract class xk0 {
    public final Object[] z;

    public xk0(int size) {
        this.z = new Object[size];
    }

    public String a() {
        return "";
    }

    public Object d(int index) {
        return z[index];
    }
}
