// Stand-in for the Google Mobile Ads adapter wrapper.
package unnamed;

public class AdapterWrapper {
    public AdapterWrapper(MediationAdapter adapter, AdapterListener listener, String name) {
    }

    public AdapterWrapper(RtbAdapter adapter, RtbAdapterListener listener, String name) {
    }
}
