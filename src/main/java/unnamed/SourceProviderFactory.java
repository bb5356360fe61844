/*
 * Calls module.provideSource on each get and wraps the result in a PrimarySource for kind 0, or a
 * SecondarySource for any other kind.
 */
package unnamed;

public final class SourceProviderFactory implements Factory {
    public final int kind;
    public final SourceModule module;

    public SourceProviderFactory(SourceModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        SourceModule module = this.module;
        switch (kind) {
            case 0:
                SourceConfig config = module.provideSource();
                return new PrimarySource(config);
            default:
                SourceConfig otherConfig = module.provideSource();
                return new SecondarySource(otherConfig);
        }
    }
}
