/*
 * Returns the holder's current component, cast to SuppliedService and passed through Checks.check
 * first. The holder is read on every get call.
 */
package unnamed;

public final class ServiceSupplier implements ValueProvider {
    public final ComponentHolder holder;

    public ServiceSupplier(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        SuppliedService service = (SuppliedService) holder.component;
        Checks.check(service);
        return service;
    }
}
