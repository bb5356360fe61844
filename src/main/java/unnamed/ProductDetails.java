package unnamed;

/** A product as the upgrade screen shows it: its id and its price. */
public final class ProductDetails {
    public final String productId;
    public final PricingInfo pricing;

    public ProductDetails(String productId, PricingInfo pricing) {
        this.productId = productId;
        this.pricing = pricing;
    }

    public PricingInfo getPricing() {
        return pricing;
    }
}
