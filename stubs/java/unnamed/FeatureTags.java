// Stand-in for ML Kit's library feature tags.
package unnamed;

public final class FeatureTags {
    public final String library;

    private FeatureTags(String library) {
        this.library = library;
    }

    public static FeatureTags forLibrary(String library) {
        return new FeatureTags(library);
    }
}
