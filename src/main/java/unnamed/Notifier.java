package unnamed;

/** Reports to the log panel: the DNS-conflict warning (DispatchRunnable 22) and core status lines. */
public final class Notifier {
    public final Object holder;

    public Notifier(ContextHolder holder) {
        this.holder = holder;
    }
}
