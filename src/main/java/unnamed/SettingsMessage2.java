/*
 * Message with an int flags value, an optional vh6 options object and two kn6 keys. parseFrom,
 * newBuilder, getDefaultInstance and parser all go through one shared default instance, registered
 * with bo6.t. v answers runtime requests by ordinal, as in ClientInfoMessage.
 */
package unnamed;

public final class SettingsMessage2 extends bo6 {
    private static final SettingsMessage2 defaultInstance;
    private static volatile bp6 parser;
    private int flags;
    /**
     * Bit 0 records that setOptions was called; getOptions does not read it.
     */
    private int presenceBits;
    private vh6 options;
    private kn6 primaryKey;
    /**
     * The chained assignment sets primaryKey to kn6.z, then copies that into secondaryKey.
     */
    private kn6 secondaryKey = primaryKey = kn6.z;

    static {
        defaultInstance = new SettingsMessage2();
        bo6.t(SettingsMessage2.class, SettingsMessage2.defaultInstance);
    }

    public static SettingsMessage2 parseFrom(final kn6 data, final qn6 extensionRegistry) {
        // Parsing is delegated to bo6.m, with the default instance as the template.
        return (SettingsMessage2) bo6.m(SettingsMessage2.defaultInstance, data, extensionRegistry);
    }

    public static yh6 newBuilder() {
        return (yh6) SettingsMessage2.defaultInstance.q();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return SettingsMessage2.defaultInstance;
    }

    public static bp6 parser() {
        return SettingsMessage2.defaultInstance.o();
    }

    public final vh6 getOptions() {
        final vh6 options = this.options;
        // An unset options field reads as vh6.D() instead of null.
        return (options == null) ? vh6.D() : options;
    }

    public final kn6 getPrimaryKey() {
        return this.primaryKey;
    }

    public final kn6 getSecondaryKey() {
        return this.secondaryKey;
    }

    public final void setFlags(final int flags) {
        this.flags = flags;
    }

    public final void setOptions(final vh6 options) {
        this.options = options;
        // The presence bit is set even when the options passed in are null.
        this.presenceBits |= 0x1;
    }

    public final void setPrimaryKey(final en6 value) {
        // getClass() rejects a null key with NullPointerException. The en6 argument fits the kn6
        // field, so en6 is a kn6 subtype.
        value.getClass();
        this.primaryKey = value;
    }

    public final void setSecondaryKey(final en6 value) {
        value.getClass();
        this.secondaryKey = value;
    }

    @Override
    public final Object v(final int method, final bo6 arg) {
        // Ordinal 0 gives byte 1, 2 a jp6 descriptor, 3 a new message, 4 a yi5 builder, 5 the
        // default instance and 6 the parser. Other ordinals reach throw null.
        final int ordinal = FileNames.A(method);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new SettingsMessage2();
            }
            if (ordinal == 4) {
                return new yh6(SettingsMessage2.defaultInstance);
            }
            if (ordinal == 5) {
                return SettingsMessage2.defaultInstance;
            }
            if (ordinal == 6) {
                bp6 parser;
                if ((parser = SettingsMessage2.parser) == null) {
                    synchronized (SettingsMessage2.class) {
                        if ((parser = SettingsMessage2.parser) == null) {
                            // Double-checked locking builds the parser at most once and publishes
                            // it through the volatile field.
                            parser = new wn6(SettingsMessage2.defaultInstance);
                            SettingsMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            }
            throw null;
        }
        return new jp6(SettingsMessage2.defaultInstance, "", new Object[]{"", "", "", "", ""});
    }

    public final int getFlags() {
        return this.flags;
    }
}
