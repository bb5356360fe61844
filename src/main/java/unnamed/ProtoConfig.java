/*
 * Protobuf-lite message type with three field numbers, one shared default instance and a lazily
 * created parser. The v method switches on the index Ordinals derives from its argument. Depending
 * on that index it returns a constant byte, the message schema, a new instance, a builder, the
 * default instance or the parser.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite {
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int THIRD_FIELD_NUMBER = 3;
    /**
     * Volatile, so the double-checked locking in v publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    // field names are resolved reflectively through the message info
    private int zzd;
    private PrimaryConfig zzf;
    private SecondaryConfig zzg;
    /**
     * Every new instance, the default one included, starts with this field set to 1000.
     */
    private int zze = 1000;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(final int method, final GeneratedMessageLite message) {
        switch (Ordinals.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema passed to the runtime combines the default instance, an info string
                // and an object array that includes an enum verifier.
                final Object[] objects = new Object[] { "", "", EnumVerifiers.CODE_VERIFIER, "", "" };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the unlocked read is the fast path, and the second read
            // under the class lock stops two threads from both creating a parser.
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                // Any other index, including 1, throws NullPointerException through throw null.
                throw null;
        }
    }
}
