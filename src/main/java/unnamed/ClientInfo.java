/*
 * Value object that pairs a fixed client type, always ANDROID_FIREBASE, with Android-specific
 * details. Equality, hashing and the text form therefore vary only with those details.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase
{
    public final AndroidDetails androidInfo;
    
    public ClientInfo(final AndroidDetails androidInfo) {
        this.androidInfo = androidInfo;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            final boolean b = o instanceof ClientInfoBase;
            boolean androidInfo = false;
            if (b) {
                final ClientInfoBase other = (ClientInfoBase)o;
                // the client type is always ANDROID_FIREBASE
                final ClientKind type = ClientKind.ANDROID_FIREBASE;
                // Since the type is the same constant on both sides, the result comes down to
                // comparing androidInfo.
                if (type.equals(type) && this.androidInfo.equals(((ClientInfo)other).androidInfo)) {
                    androidInfo = true;
                }
            }
            return androidInfo;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The constant type hash is mixed with androidInfo, so two objects that are equal share
        // androidInfo and get the same hash.
        return (ClientKind.ANDROID_FIREBASE.hashCode() ^ 0xF4243) * 1000003 ^ this.androidInfo.hashCode();
    }
    
    @Override
    public final String toString() {
        final String value = String.valueOf(ClientKind.ANDROID_FIREBASE);
        final String value2 = String.valueOf(this.androidInfo);
        // Presizes the builder from the two values plus room for the fixed labels.
        final StringBuilder sb = new StringBuilder(value.length() + 46 + value2.length());
        sb.append("ClientInfo{clientType=");
        sb.append(value);
        sb.append(", androidClientInfo=");
        sb.append(value2);
        sb.append("}");
        return sb.toString();
    }
}
