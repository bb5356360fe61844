// Stand-in for the Google Mobile Ads "Learn More" dialog button listener.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class LearnMoreClickListener implements DialogInterface.OnClickListener {
    public LearnMoreClickListener(DialogTask task, Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
