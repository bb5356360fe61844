package unnamed;

/** The log screen currently tracked by ConnectionTracker. */
public final class ActivityHolder {
    public Object activity;

    public ActivityHolder(TrackedActivity activity) {
        this.activity = activity;
    }
}
