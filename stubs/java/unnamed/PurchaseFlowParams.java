// Stand-in for Play Billing's BillingFlowParams: the products of one purchase flow.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFlowParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList additionalParams;
    public List productParamsList;
}
