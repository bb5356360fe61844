// Stand-in for a Google Mobile Ads internal (obfuscated): ad-load future callback (success/failure).
package unnamed;

public interface bi0 {
    void onAdLoaded(Object result);

    void onAdFailed(Throwable error);
}
