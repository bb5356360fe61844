/*
 * Builds one of two services from a module's shared state plus a value fetched from a provider on
 * each get call. Which constructor overload is used sets kind: module-first gives kind 0 and a
 * StateService, provider-first gives kind 1 and a SourceService.
 */
package unnamed;

public final class LazyProviderFactory implements Factory {
    public final int kind;
    public final Provider provider;
    public final ProviderModule module;

    public LazyProviderFactory(ProviderModule module, ScopedProvider provider) {
        this.kind = 0;
        this.module = module;
        this.provider = provider;
    }

    public LazyProviderFactory(ScopedProvider provider, ProviderModule module) {
        this.kind = 1;
        this.provider = provider;
        this.module = module;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ProviderModule module = this.module;
        Provider provider = this.provider;
        switch (kind) {
            case 0: {
                SharedState state = (SharedState) module.container.content;
                // The module's shared state must be non-null when get runs; in this branch the
                // check happens before the provider is called.
                Checks.checkNotNull(state);
                StateOption option = (StateOption) provider.get();
                return new StateService(state, option);
            }
            default: {
                // Here the provider runs before the null check, so its side effects happen even
                // when the shared state turns out to be null.
                StateSource source = (StateSource) provider.get();
                SharedState state = (SharedState) module.container.content;
                Checks.checkNotNull(state);
                return new SourceService(source, state);
            }
        }
    }
}
