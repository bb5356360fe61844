/*
 * Debug-logging adapter over two back ends chosen by kind: Android's Log with the name as a
 * message prefix, or a java.util.logging Logger at FINE level.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogAdapter extends BaseLogger {
    public final int kind;
    // a tag string for kind 0, a java.util.logging Logger otherwise
    public final Object target;

    public LogAdapter(String name, int kind) {
        this.kind = kind;
        // Kind 1 creates a Logger for the name; every other kind keeps the name string itself.
        if (kind != 1) {
            this.target = name;
        } else {
            this.target = Logger.getLogger(name);
        }

    }

    @Override
    public final void logDebug(String message) {
        switch (this.kind) {
            case 0:
                String tag = (String) this.target;
                // The capacity fits tag, colon and message exactly, so the builder never grows;
                // tag "Box" with message "ok" needs 3 + 1 + 2 = 6 characters.
                final StringBuilder builder = new StringBuilder(tag.length() + 1 + message.length());
                builder.append(tag);
                builder.append(":");
                builder.append(message);
                // All tag-mode output goes to Android's log under the fixed tag isoparser, with
                // this adapter's own tag prefixed to the message.
                Log.d("isoparser", builder.toString());
                break;
            default:
                ((Logger) this.target).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
        }

    }
}
