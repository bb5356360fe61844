/*
 * Assembles a service from a held module instance and three providers, picking the product by
 * kind: kind 1 builds a HelperService, and every other kind builds a ContextService. Each get call
 * invokes each provider once, always in the order dependency, input, reporter.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final InstanceFactory moduleFactory;
    public final Provider dependencyProvider;
    public final Provider inputProvider;
    public final Provider reporterProvider;

    /**
     * Argument order differs from field order. The fourth argument is the module factory and the
     * fifth is the input provider, and both are InstanceFactory, so swapping them still compiles.
     * The same applies to the two ScopedProvider arguments.
     */
    public ServiceFactory(int kind, ScopedProvider dependencyProvider, ScopedProvider reporterProvider,
            InstanceFactory moduleFactory, InstanceFactory inputProvider) {
        this.kind = kind;
        this.moduleFactory = moduleFactory;
        this.dependencyProvider = dependencyProvider;
        this.inputProvider = inputProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider reporterProvider = this.reporterProvider;
        Provider inputProvider = this.inputProvider;
        Provider dependencyProvider = this.dependencyProvider;
        InstanceFactory moduleFactory = this.moduleFactory;
        switch (kind) {
            case 0: {
                FactoryModule module = (FactoryModule) moduleFactory.instance;
                ServiceDependency dependency = (ServiceDependency) dependencyProvider.get();
                // The input provider must yield a Context here and a ServiceHelper for kind 1; a
                // mismatched provider fails with ClassCastException.
                Context context = (Context) inputProvider.get();
                ServiceReporter reporter = (ServiceReporter) reporterProvider.get();
                return new ContextService(module, dependency, context, reporter, 0);
            }
            case 1: {
                FactoryModule module = (FactoryModule) moduleFactory.instance;
                ServiceDependency dependency = (ServiceDependency) dependencyProvider.get();
                ServiceHelper helper = (ServiceHelper) inputProvider.get();
                ServiceReporter reporter = (ServiceReporter) reporterProvider.get();
                return new HelperService(module, dependency, helper, reporter);
            }
            default: {
                FactoryModule module = (FactoryModule) moduleFactory.instance;
                ServiceDependency dependency = (ServiceDependency) dependencyProvider.get();
                Context context = (Context) inputProvider.get();
                ServiceReporter reporter = (ServiceReporter) reporterProvider.get();
                // The trailing 1, against 0 in the kind 0 branch, is the only difference between
                // these two branches.
                return new ContextService(module, dependency, context, reporter, 1);
            }
        }
    }
}
