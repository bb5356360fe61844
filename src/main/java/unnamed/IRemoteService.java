/*
 * Binder interface with no methods beyond the asBinder inherited from IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {

}
