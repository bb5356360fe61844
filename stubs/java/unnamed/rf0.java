// Stand-in for ads-adservices EncryptedTopic (obfuscated): plain library internal.
package unnamed;

public class rf0 {
    public rf0(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
    }
}
