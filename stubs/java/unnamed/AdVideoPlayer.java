// Stand-in for Google Mobile Ads' video player.
package unnamed;

public class AdVideoPlayer {
    public VideoEventListener eventListener;
}
