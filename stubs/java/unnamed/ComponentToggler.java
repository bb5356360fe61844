// Stand-in for work-runtime's PackageManagerHelper.
package unnamed;

import android.content.Context;

public final class ComponentToggler {
    public static void setEnabled(Context context, Class component, boolean enabled) {
    }
}
