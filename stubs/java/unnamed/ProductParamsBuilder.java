// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder: product details and offer token.
package unnamed;

public class ProductParamsBuilder {
    public ProductInfo productDetails;
    public String offerToken;

    public ProductParamsBuilder(int kind, boolean flag) {
    }
}
