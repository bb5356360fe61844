// Stand-in for Google Mobile Ads' AdRequest (and its builder's request data): targeting the stand-in ads ignore.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

public class AdRequestData {
    public Object testDevices = new HashSet<String>();
    public Object customTargeting = new Bundle();
    public Object networkExtras = new Bundle();
    public Object neighboringContentUrls = new ArrayList<String>();
    public String contentUrl;

    public AdRequestData() {
    }

    public AdRequestData(AdRequestConfig builder) {
    }
}
