/*
 * Message type with an int bit field and an expiry time that starts at -1, answering a generic
 * dispatch call. Its shared default instance is registered once when the class loads, and its
 * parser is built lazily on first request.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {

    private static volatile MessageParser parser;
    private static final ConfigMessage defaultInstance;

    static {
        defaultInstance = new ConfigMessage();
        LiteMessage.registerDefault(ConfigMessage.class, defaultInstance);
    }

    private int flags;
    private long expiryMillis_ = -1L;

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage message) {
        // FileNames.toIndex maps the requested operation to an index. Index 0 gives byte 1, 2
        // gives schema info built on the default instance, 3 a new empty message, 4 a builder, 5
        // the default instance and 6 the parser. Any other index ends in a thrown
        // NullPointerException.
        switch (FileNames.toIndex(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", new Object[]{"", ""});
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new MessageBuilder(ConfigMessage.defaultInstance);
            }
            case 5: {
                return ConfigMessage.defaultInstance;
            }
            case 6: {
                MessageParser current = ConfigMessage.parser;
                // Double-checked locking: the volatile field is re-read under the class lock, so
                // concurrent first calls still share one DefaultParser.
                if (current == null) {
                    synchronized (ConfigMessage.class) {
                        MessageParser created = ConfigMessage.parser;
                        if (created == null) {
                            created = new DefaultParser(ConfigMessage.defaultInstance);
                            ConfigMessage.parser = created;
                        }

                        return created;
                    }
                }

                return current;
            }
        }

        throw null;
    }
}
