package unnamed;

/** A screen whose click listeners (ActionClickListener) act on it. */
public interface ClickCallback {
}
