// Stand-in for a Google Mobile Ads load task.
package unnamed;

public class AdLoadTask {
    public AdLoader loader;
}
