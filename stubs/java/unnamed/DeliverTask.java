// Stand-in for androidx.profileinstaller's result delivery (a Runnable posted to the executor).
package unnamed;

import java.io.Serializable;

public final class DeliverTask implements Runnable {
    public final Object owner;
    public final int code;
    public final Serializable data;
    public final int kind;

    public DeliverTask(ServerListManager owner, int code, Serializable data, int kind) {
        this.owner = owner;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
