package unnamed;

/** Product-details answer of UpgradeProActivity (owner): BackgroundTask2 type 1 fills its price views on the UI thread. */
public final class UpgradeProCallback {
    public final Object owner;

    public UpgradeProCallback(Object owner) {
        this.owner = owner;
    }
}
