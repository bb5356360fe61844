// Stand-in for a media library's audio attributes: plain library internal.
package unnamed;

public class AudioAttributesWrapper {
}
