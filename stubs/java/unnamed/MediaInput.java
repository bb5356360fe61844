// Stand-in for ExoPlayer's ExtractorInput.
package unnamed;

import java.io.IOException;

public interface MediaInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
