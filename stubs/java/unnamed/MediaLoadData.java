// Stand-in for ExoPlayer's MediaLoadData.
package unnamed;

public class MediaLoadData {
}
