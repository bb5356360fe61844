// Stand-in for androidx.emoji2's MetadataListReader.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataParser {
    public static Object parse(ByteBuffer buffer) {
        return null;
    }
}
