/*
 * Base callbacks whose defaults refuse both scrolling and the range request.
 */
package unnamed;

public abstract class ScrollGuard {
    public ScrollGuard() {
        super();
    }

    public boolean canScroll() {
        return false;
    }

    public boolean onScrollRange(final int[] array) {
        return false;
    }
}
