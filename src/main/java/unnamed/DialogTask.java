/*
 * Runnable with two modes, fixed by the constructor that built it: type 0 shows an alert dialog
 * and type 1 updates consent state. Both constructors fill the same four fields, so run casts
 * context and message back to the types its mode needs. In mode 0 the booleans choose the title
 * and buttons; in mode 1 they pass straight through to applyState.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogTask implements Runnable {
    public final int type;
    public final Object context;
    public final Serializable message;
    public final boolean isError;
    public final boolean dismissOnly;

    /**
     * Mode 0: context must be a Context that can host a dialog, and the message becomes the
     * dialog's body text.
     */
    public DialogTask(DialogStarter helper, Context context, String message, boolean isError, boolean dismissOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
        this.type = 0;
    }

    /**
     * Mode 1: the streaming and paused flags are kept in the isError and dismissOnly fields and
     * handed to applyState unchanged.
     */
    public DialogTask(ConsentHolder holder, AtomicBoolean atomicBoolean, boolean isStreaming, boolean isPaused) {
        this.context = holder;
        this.message = atomicBoolean;
        this.isError = isStreaming;
        this.dismissOnly = isPaused;
        this.type = 1;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean dismissOnly = this.dismissOnly;
        boolean isError = this.isError;
        Serializable message = this.message;
        Object context = this.context;
        switch (type) {
            case 0:
                DialogUtils dialogUtils = ServiceRegistry.instance.dialogUtils;
                Context dialogContext = (Context) context;
                AlertDialog.Builder builder = DialogUtils.createDialogBuilder(dialogContext);
                builder.setMessage((String) message);
                if (isError) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }
                if (dismissOnly) {
                    builder.setNeutralButton("Dismiss", null);
                } else {
                    builder.setPositiveButton("Learn More", new LearnMoreClickListener(this, dialogContext));
                    builder.setNegativeButton("Dismiss", null);
                }
                builder.create().show();
                return;
            default:
                // The shared atomic flag is cleared first; a form that is not a StateTarget then
                // fails the cast with ClassCastException.
                ConsentHolder holder = (ConsentHolder) context;
                ((AtomicBoolean) message).set(false);
                ((StateTarget) holder.form).applyState(isError, dismissOnly);
                return;
        }
    }
}
