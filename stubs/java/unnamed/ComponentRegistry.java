// Stand-in for ML Kit's component registry (MlKitContext): hands out the barcode scanner component.
package unnamed;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class type) {
        return type == ScannerComponent.class ? new ScannerComponent() : null;
    }
}
