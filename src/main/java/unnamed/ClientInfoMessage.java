/*
 * Message object that holds a session id, start and end times, an enabled flag, sent and received
 * byte counts, a tag and a kind code. Setters write fields directly. The static block registers
 * one shared default instance with bo6.t. v answers runtime requests by ordinal, handing out new
 * instances, builders, the default instance or a lazily built parser.
 */
package unnamed;

public final class ClientInfoMessage extends bo6
{
    /**
     * Shared prototype; builders, the parser and ordinal 5 all wrap or return it.
     */
    private static final ClientInfoMessage defaultInstance;
    /**
     * Built lazily under double-checked locking in v; volatile so other threads see a fully built
     * parser.
     */
    private static volatile bp6 parser;
    private String sessionId;
    private long startTime;
    private long endTime;
    private boolean enabled;
    private long bytesSent;
    private long bytesReceived;
    private String tag;
    private int kind;
    
    public ClientInfoMessage() {
        super();
        // Strings start empty, never null, which matches the null checks in the setters.
        this.sessionId = "";
        this.tag = "";
    }
    
    static {
        defaultInstance = new ClientInfoMessage();
        bo6.t(ClientInfoMessage.class, ClientInfoMessage.defaultInstance);
    }
    
    public static yi5 newBuilder() {
        return (yi5)ClientInfoMessage.defaultInstance.q();
    }
    
    public final void setSessionId(final String value) {
        // getClass() throws NullPointerException on null, so a null id is rejected before
        // assignment.
        value.getClass();
        this.sessionId = value;
    }
    
    public final void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    
    public final void setEndTime(final long endTime) {
        this.endTime = endTime;
    }
    
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public final void setBytesSent(final long bytesSent) {
        this.bytesSent = bytesSent;
    }
    
    public final void setBytesReceived(final long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }
    
    public final void setTag(final String value) {
        value.getClass();
        this.tag = value;
    }
    
    public final void setKind(final int value) {
        // Stores value minus 2: passing 2 stores 0, passing 5 stores 3.
        this.kind = value - 2;
    }
    
    @Override
    public final Object v(final int method, final bo6 arg) {
        // Ordinal 0 gives byte 1, 2 a jp6 descriptor, 3 a new empty message, 4 a yi5 builder, 5
        // the default instance and 6 the parser. Ordinal 1 and any other value reach throw null.
        final int ordinal = FileNames.A(method);
        if (ordinal == 0) {
            return (byte)1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ClientInfoMessage();
            }
            if (ordinal == 4) {
                return new yi5(ClientInfoMessage.defaultInstance);
            }
            if (ordinal == 5) {
                return ClientInfoMessage.defaultInstance;
            }
            if (ordinal == 6) {
                bp6 parser;
                if ((parser = ClientInfoMessage.parser) == null) {
                    synchronized (ClientInfoMessage.class) {
                        if ((parser = ClientInfoMessage.parser) == null) {
                            parser = new wn6(ClientInfoMessage.defaultInstance);
                            ClientInfoMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            throw null;
        }
        return new jp6(ClientInfoMessage.defaultInstance, "", new Object[] { "", "", "", "", "", "", "", "" });
    }
}
