// Stand-in for Google Mobile Ads' shaded Volley error listener.
package unnamed;

import com.google.android.gms.internal.ads.zzatn;

public interface AdErrorListener {
    void onError(zzatn error);
}
