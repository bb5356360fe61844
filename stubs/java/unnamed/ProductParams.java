// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: product details and offer token.
package unnamed;

public class ProductParams {
    public final ProductInfo productDetails;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        this.productDetails = builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
