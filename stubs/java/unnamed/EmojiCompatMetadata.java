// Stand-in for androidx.emoji2's MetadataRepo.
package unnamed;

import android.graphics.Typeface;

public class EmojiCompatMetadata {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiCompatMetadata(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
