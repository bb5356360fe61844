// Stand-in for Google Mobile Ads' AdRequest.Builder.
package unnamed;

import android.os.Bundle;

public class RequestBuilder {
    public RequestBuilder(int kind) {
    }

    public Object addExtras(Bundle extras) {
        return this;
    }
}
