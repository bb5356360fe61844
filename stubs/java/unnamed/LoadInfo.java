// Stand-in for ExoPlayer's LoadEventInfo.
package unnamed;

public class LoadInfo {
}
