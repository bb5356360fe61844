package unnamed;

import android.content.Context;

/** Holds the pending background task of the SSL payload worker, so that it can be cancelled. */
public final class BackgroundWorker {
    public static BackgroundWorker instance;
    public final Context context;
    public final int kind;
    public Object handler;
    public Object task;

    public BackgroundWorker(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
