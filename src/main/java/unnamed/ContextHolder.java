package unnamed;

import android.content.Context;

/** The context that the DNS-conflict check reports to. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
