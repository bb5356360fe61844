// Stand-in for ads-adservices Topic (obfuscated): plain library internal.
package unnamed;

public class bf2 {
    public bf2(int topicId, long taxonomyVersion, long modelVersion) {
    }
}
