/*
 * Event message holding a timestamp, a name, a byte payload and a presence bit field, answering a
 * generic dispatch call. A single default instance is registered when the class loads. Dispatch
 * hands out that instance, new instances, builders and a lazily built shared parser.
 */
package unnamed;

public final class EventMessage extends LiteMessage {

    private static volatile MessageParser parser;
    private static final EventMessage defaultInstance;

    static {
        defaultInstance = new EventMessage();
        LiteMessage.registerDefault(EventMessage.class, defaultInstance);
    }

    private int flags;
    private long timestamp_;
    /**
     * Name and payload start as an empty string and ByteSequence.EMPTY, so an unset message
     * returns these rather than null.
     */
    private String name_ = "";
    private ByteSequence payload_ = ByteSequence.EMPTY;

    public static EventMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getName() {
        return this.name_;
    }

    public final ByteSequence getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage message) {
        // Index 0 gives byte 1, 2 gives schema info over four fields, 3 a new message, 4 a
        // builder, 5 the default instance and 6 the parser. Index 1 and any other index reach the
        // thrown NullPointerException at the end.
        switch (FileNames.toIndex(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(EventMessage.defaultInstance, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new EventMessage();
            }
            case 4: {
                return new MessageBuilder(EventMessage.defaultInstance);
            }
            case 5: {
                return EventMessage.defaultInstance;
            }
            case 6: {
                MessageParser current = EventMessage.parser;
                // The volatile field is checked again inside the class lock, so two threads racing
                // here still publish and return the same DefaultParser.
                if (current == null) {
                    synchronized (EventMessage.class) {
                        MessageParser created = EventMessage.parser;
                        if (created == null) {
                            created = new DefaultParser(EventMessage.defaultInstance);
                            EventMessage.parser = created;
                        }

                        return created;
                    }
                }

                return current;
            }
        }

        throw null;
    }

    /**
     * @return Whether the timestamp field is set.
     */
    public final boolean hasTimestamp() {
        // Reads bit 0 of flags. A zero timestamp can therefore still count as set.
        return (this.flags & 1) != 0;
    }
}
