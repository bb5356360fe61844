// Stand-in for Play Billing's billing-override AIDL service.
package unnamed;

public interface BillingOverrideService {
}
