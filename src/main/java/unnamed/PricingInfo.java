package unnamed;

/** A price in micros (4990000 = 4.99) and as the store formats it. */
public final class PricingInfo {
    public final long priceMicros;
    public final String formattedPrice;

    public PricingInfo(long priceMicros, String formattedPrice) {
        this.priceMicros = priceMicros;
        this.formattedPrice = formattedPrice;
    }
}
