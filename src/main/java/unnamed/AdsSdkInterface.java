/*
 * Binder-facing interface that supplies the lite SDK version info and an adapter creator.
 */
package unnamed;

import android.os.IInterface;

public interface AdsSdkInterface extends IInterface {
    SdkVersionInfo getLiteSdkVersion();

    AdapterCreator getAdapterCreator();
}
