/*
 * Marker subclass of BaseHolder that adds no fields or behavior.
 */
package unnamed;

public final class EmptyMessageHolder extends BaseHolder {
}
