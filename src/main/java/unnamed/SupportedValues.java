/*
 * Chooses a fixed list of integers once, at class load, by Android API level. Below S_V2 the list
 * has four values; from S_V2 on it has those same four plus fourteen more.
 */
package unnamed;

import android.os.Build;

public abstract class SupportedValues {
    public static final ValueList SUPPORTED_VALUES;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            SUPPORTED_VALUES = ValueList.ofArray(new Object[]{12, 252, 6396, 4}, 4);
        } else {

            SUPPORTED_VALUES = ValueList.of(12, 252, 6396, 4, 3_145_980, 82_172, new Integer[]{737_532, 9_126_140, 33_904_892, 202_070_268, 744_444, 67_108_860, 743_676, 3_152_124, 88_316, 81_980, 205_215_996, 3_890_172});
        }
    }
}
