// Stand-in for Google Mobile Ads' content loader.
package unnamed;

import android.content.Context;

public class ContentLoader {
    public ContentLoader(int kind, Context context, Object key) {
    }

    public void load(LoadCallback callback) {
    }
}
