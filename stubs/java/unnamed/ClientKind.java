// Stand-in for DataTransport's ClientInfo.ClientType (renamed).
package unnamed;

public enum ClientKind {
    ANDROID_FIREBASE
}
