// Stand-in for ads-adservices GetTopicsResponse (obfuscated): plain library internal.
package unnamed;

public class qq0 {
    public qq0(java.util.ArrayList topics, java.util.ArrayList encryptedTopics) {
    }
}
