/*
 * Defines a message type with an int and three kn6 fields, and registers a shared default instance
 * with bo6 when the class loads. v answers operation requests by returning that instance, a new
 * empty message, or objects built around the default instance, including a lazily created parser.
 */
package unnamed;

public final class ProtoMessage extends bo6 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile bp6 PARSER;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        bo6.t(ProtoMessage.class, defaultInstance);
    }

    private int flags;
    private kn6 firstBytes;
    private kn6 secondBytes;
    private kn6 thirdBytes;

    {
        // All three byte fields start as the same kn6.z value rather than null.
        firstBytes = kn6.z;
        secondBytes = firstBytes;
        thirdBytes = secondBytes;
    }

    @Override
    public final Object v(int method, bo6 arg) {
        // b10.A maps the requested operation to its index
        switch (b10.A(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objs = new Object[]{"", "", "", ""};
                return new jp6(DEFAULT_INSTANCE, "", objs);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new fq6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile PARSER is read once without the lock and checked again inside it,
                // so only one wn6 is ever stored even when threads race.
                bp6 parser = PARSER;
                if (parser == null) {
                    ProtoMessage protoMessage = DEFAULT_INSTANCE;
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new wn6(protoMessage);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Any other index, including 1, reaches throw null, which raises a
            // NullPointerException.
            default:
                break;
        }
        throw null;
    }
}
