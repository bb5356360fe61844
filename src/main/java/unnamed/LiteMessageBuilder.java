/*
 * Passes the given bo6 instance straight to the vn6 constructor and adds nothing else.
 */
package unnamed;

public final class LiteMessageBuilder extends vn6 {
    public LiteMessageBuilder(bo6 instance) {
        super(instance);
    }
}
