/*
 * Supplies a SessionState held in a LazyProvider that each instance creates once, and get returns
 * that provider's value.
 */
package unnamed;

public final class ProviderSupplier implements Provider {
    public static final ProviderSupplier instance = new ProviderSupplier();
    public final LazyProvider provider = new LazyProvider(new SessionState());

    public ProviderSupplier() {
    }

    @Override
    public final Object get() {
        return (SessionState) this.provider.value;
    }
}
