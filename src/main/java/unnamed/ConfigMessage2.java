/*
 * Message class holding a name, a nested settings message, a level and three boolean flags. One
 * shared default instance is registered when the class loads, and dispatchMethod hands out
 * builders, parsers and fresh instances from it. Presence bits in flags record which fields were
 * set.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage
{
    private boolean enabled;
    /**
     * Presence bits: hasPresence reads 0x1, setName sets 0x2, and hasExtra reads 0x20.
     */
    private int flags;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private boolean flagA;
    private boolean flagB;
    private String label;
    private SettingsMessage params;
    private int priority;
    private static volatile MessageParser PARSER;
    
    static {
        // Registering at class load makes DEFAULT_INSTANCE available before newBuilder or
        // dispatchMethod runs.
        LiteMessage.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
    }
    
    public ConfigMessage2() {
        // The name starts empty rather than null.
        this.label = "";
    }
    
    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder)ConfigMessage2.DEFAULT_INSTANCE.newBuilderInstance();
    }
    
    public final void setName(final String label) {
        this.flags |= 0x2;
        this.label = label;
    }
    
    public final int getLevel() {
        return this.priority;
    }
    
    public final SettingsMessage getSettings() {
        final SettingsMessage params = this.params;
        // An unset settings field reads as the settings default instance, so callers need no null
        // check.
        return ((params == null) ? SettingsMessage.getDefaultInstance() : params);
    }
    
    public final String getName() {
        return this.label;
    }
    
    public final boolean isActive() {
        return this.enabled;
    }
    
    public final boolean isEnabled() {
        return this.flagA;
    }
    
    public final boolean isFlagged() {
        return this.flagB;
    }
    
    public final boolean hasExtra() {
        return (this.flags & 0x20) != 0x0;
    }
    
    public final boolean hasPresence() {
        return (this.flags & 0x1) != 0x0;
    }
    
    @Override
    public final Object dispatchMethod(final int n) {
        // The selector is shifted by one. For example, n = 7 lands on case 6 and returns the
        // parser, 6 the default instance, 5 a builder, 4 a new empty message, 3 the message info
        // and 1 the byte 1; any other n throws.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                Object parser;
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under the class lock, so only one parser is created even when threads
                // race.
                if ((parser = ConfigMessage2.PARSER) == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = ConfigMessage2.PARSER;
                        if (parser == null) {
                            parser = (ConfigMessage2.PARSER = new DefaultParser(ConfigMessage2.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigMessageBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
