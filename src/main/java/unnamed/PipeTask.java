package unnamed;

import java.net.Socket;

import app.SSLService;
import app.WebSocketService;

/** One direction of a local relay (kind 5: SSLService, kind 6: WebSocketService); closes both sockets when it ends. */
public final class PipeTask implements Runnable {
    public final Object owner;
    public final Socket source;
    public final Socket target;
    public final int kind;

    public PipeTask(SSLService owner, Socket source, Socket target, int kind) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    public PipeTask(WebSocketService owner, Socket source, Socket target, int kind) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            WebSocketService service = (WebSocketService) owner;
            WebSocketService.pipe(source, target);
            service.closeSocket(source);
            service.closeSocket(target);
        } else {
            SSLService service = (SSLService) owner;
            SSLService.pipe(source, target);
            service.closeSocket(source);
            service.closeSocket(target);
        }
    }
}
