package unnamed;

public final class StatusMapping {
    /**
     * The second and third arguments are ignored; only resId, priority and flags are kept.
     */
    public StatusMapping(int resId, int ignored1, int ignored2, int priority, int flags) {
        this.resId = resId;
        this.priority = priority;
        this.flags = flags;
    }

    public final int resId;
    public final int priority;
    public final int flags;
}
