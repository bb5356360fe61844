// Stand-in for Play Billing's ProductDetails: the product JSON of the Play catalogue.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo {
    public final JSONObject json;

    public ProductInfo(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getProductType() {
        return json.optString("type");
    }

    /** The one-time purchase offer, or null when the product has none. */
    public OfferDetails getOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OfferDetails(offer);
    }

    public static class OfferDetails {
        public final String offerToken;
        public final String formattedPrice;
        public final long priceAmountMicros;

        OfferDetails(JSONObject offer) {
            offerToken = offer.optString("offerIdToken", null);
            formattedPrice = offer.optString("formattedPrice");
            priceAmountMicros = offer.optLong("priceAmountMicros");
        }
    }
}
