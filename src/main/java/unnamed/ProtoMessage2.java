/*
 * Lite protobuf-style message whose dynamicMethod dispatches on an index from FileNames.toIndex.
 * It reports or sets a cached initialization byte, builds a schema description, and creates
 * instances or builders. It also hands out the shared default instance and a lazily created
 * parser. The default instance is registered with LiteMessage in the static initializer.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private Header header;
    private int number;
    /**
     * Starts at 2 and holds 0 or 1 only after case 1 has run.
     */
    private byte viewerNeedsMigration = 2;
    private ProtoList unknownFields = ArrayProtoList.EMPTY;
    private ByteSequence firstBytes = ByteSequence.EMPTY;
    private ByteSequence secondBytes = firstBytes;
    private ByteSequence thirdBytes = secondBytes;

    static {
        LiteMessage.registerDefault(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        switch (FileNames.toIndex(method)) {
            case 0:
                return Byte.valueOf(viewerNeedsMigration);
            case 1:
                // A null argument records 0, and any non-null argument records 1.
                viewerNeedsMigration = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                {
                    Object[] objects = {"", "", "", ListEntry.class, "", "", "", ""};
                    ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                    return new SchemaInfo(defaultInstance, "", objects);
                }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER. Once the parser is set, no lock
                // is taken, and the re-read inside the lock stops two threads from each creating a
                // parser.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProtoMessage2.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
        }
        // Indices outside 0 to 6 reach this line and raise a NullPointerException.
        throw null;
    }
}
