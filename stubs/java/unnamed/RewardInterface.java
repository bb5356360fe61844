// Stand-in for the rewarded ad's remote interface: keeps the server-side verification options it is given.
package unnamed;

import android.os.RemoteException;

public class RewardInterface {
    public AdRequest serverSideVerificationOptions;

    public void claimReward(AdRequest options) throws RemoteException {
        this.serverSideVerificationOptions = options;
    }
}
