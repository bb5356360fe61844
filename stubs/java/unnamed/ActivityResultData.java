// Stand-in for androidx.activity's ActivityResult.
package unnamed;

import android.content.Intent;

public class ActivityResultData {
    public int resultCode;
    public Intent data;
}
