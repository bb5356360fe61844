// Stand-in for androidx.core's FontsContractCompat.FontInfo; result code 1 means not found.
package unnamed;

import android.net.Uri;

public class FontInfo {
    public int resultCode = 1;
    public Uri uri;
}
