/*
 * Mutable holder pairing a MediaCodec.CryptoInfo, created once per instance, with sub-sample
 * count, mode, flags and a time value.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {
    public int subSampleCount;
    public int mode;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int flags;
    public long timeUs;
}
