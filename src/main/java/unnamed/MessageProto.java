/*
 * Message type with an int bit field, an int number and a string value; dynamicMethod supplies its
 * per-operation behaviour. At class load one default instance is built and registered with
 * LiteMessage. dynamicMethod maps an operation code through FileNames.toIndex to a flag byte,
 * schema info, a new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class MessageProto extends LiteMessage {
    /**
     * Built at most once by dynamicMethod index 6. It is volatile so a thread that reads it
     * without the lock sees a fully built parser.
     */
    private static volatile Parser PARSER;
    private static final MessageProto DEFAULT_INSTANCE;

    static {
        MessageProto m = new MessageProto();

        DEFAULT_INSTANCE = m;
        LiteMessage.registerDefault(MessageProto.class, m);
    }

    private int bitField;
    private int number;
    private String value = "";

    /**
     * Index 1 and any index outside 0 and 2 to 6 reach the default branch, where throw null raises
     * a NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int pos, LiteMessage nullP) {
        int state = FileNames.toIndex(pos);
        switch (state) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(MessageProto.DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldChecks.DEFAULT});
            case 3:
                return new MessageProto();
            case 4:
                return new MessageBuilder(MessageProto.DEFAULT_INSTANCE);
            case 5:
                return MessageProto.DEFAULT_INSTANCE;
            case 6: {
                Parser par = MessageProto.PARSER;
                if (par == null) {
                    // The field is read again inside the lock, so two threads that both saw null
                    // still build only one parser.
                    synchronized (MessageProto.class) {
                        par = MessageProto.PARSER;
                        if (par == null) {
                            par = new DefaultParser(MessageProto.DEFAULT_INSTANCE);
                            MessageProto.PARSER = par;
                        }
                    }
                }
                return par;
            }
            default:
                throw null;
        }
    }
}
