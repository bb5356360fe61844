// Stand-in for Play services' IAccountAccessor.Stub.
package unnamed;

public final class AccountAccessorStub {
    public static int marker;
}
