/*
 * Abstract base whose constructor passes null to AbstractHolder.
 */
package unnamed;

public abstract class NullSafeBase extends AbstractHolder {
    protected NullSafeBase() {
        super(null);
    }
}
