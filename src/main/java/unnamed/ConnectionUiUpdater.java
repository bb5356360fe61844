/*
 * Runnable that updates the host checker dialog through a holder of its views: mode 0 shows the
 * checking status, and any other mode starts the ping check with every input and output view.
 */
package unnamed;

import android.view.View;

import xyz.eutvpn.app.R;

public final class ConnectionUiUpdater implements Runnable {
    public final HostCheckerViews views;
    public final int mode;

    public ConnectionUiUpdater(final HostCheckerViews views, final int mode) {
        super();
        this.mode = mode;
        this.views = views;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final HostCheckerViews holder = this.views;
                // Does nothing while hostCheckerActive is false, so the status and result rows
                // keep their current state.
                if (holder.checkerDialog.hostCheckerActive) {
                    holder.statusText.setText(holder.checkerDialog.getResources().
               
                            getString(R.string.checking_host_checker_address));
                    // The progress row is shown and the previous result is hidden.
                    holder.progressLayout.setVisibility(View.VISIBLE);
                    holder.resultText.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                final HostCheckerViews holder = this.views;
                // Passes every field of the holder to startPingCheck, so the argument order must
                // match its parameter list.
                holder.checkerDialog.startPingCheck(holder.context, holder
                        .view, holder.addressInput, holder.spinner, holder.portInput, holder.timeoutInput, holder.sslCheck, holder.dnsCheck, holder.progressLayout, holder.statusText, holder.resultText, holder.checkButton);
                return;
            }
        }
    }
}
