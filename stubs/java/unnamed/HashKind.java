// Stand-in for Tink Enums.HashType (renamed): plain library internal.
package unnamed;

public enum HashKind {
    SHA256, SHA384, SHA512
}
