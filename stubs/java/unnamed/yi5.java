// Stand-in for the builder of a Google Mobile Ads internal message (obfuscated).
package unnamed;

public class yi5 extends vn6 {
    public yi5(ClientInfoMessage defaultInstance) {
        super(defaultInstance);
    }
}
