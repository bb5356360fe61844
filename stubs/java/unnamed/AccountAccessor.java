// Stand-in for Play services' IAccountAccessor.
package unnamed;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
