// Stand-in for a Kotlin thread-local holder (kind 4: a Random): plain library internal.
package unnamed;

public final class KindThreadLocal extends ThreadLocal {
    public KindThreadLocal(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new java.util.Random();
    }
}
