// Stand-in for a library holder base (origin unclear): plain library internal.
package unnamed;

public abstract class AbstractHolder {
    public final Object value;

    protected AbstractHolder(Object value) {
        this.value = value;
    }
}
