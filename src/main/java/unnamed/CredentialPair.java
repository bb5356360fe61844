/*
 * Immutable pairing of an EntryKey with an EntryValue, exposed through the KeyedEntry accessors;
 * getKey returns the key typed as BaseKey.
 */
package unnamed;

public final class CredentialPair extends KeyedEntry {
    public final EntryKey key;
    public final EntryValue value;

    public CredentialPair(EntryKey key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final EntryValue getValue() {
        return this.value;
    }

    @Override
    public final BaseKey getKey() {
        return this.key;
    }
}
