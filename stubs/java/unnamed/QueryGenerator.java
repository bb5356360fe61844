// Stand-in for Google Mobile Ads' QueryInfo generator.
package unnamed;

import android.content.Context;

public final class QueryGenerator {
    public static void generate(Context context, AdRequestConfig config, QueryCallback callback) {
    }
}
