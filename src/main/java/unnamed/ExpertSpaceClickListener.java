package unnamed;

import app.OpenVPNExpertClientActivity;

/** The expert screen's navigation listener; its centre-button logic is ClickDispatcher 23. */
public final class ExpertSpaceClickListener implements SpaceOnClickListener {
    public final OpenVPNExpertClientActivity activity;
    public final OpenVPNExpertClientActivity hostActivity;

    public ExpertSpaceClickListener(OpenVPNExpertClientActivity activity) {
        this.activity = activity;
        this.hostActivity = activity;
    }

    @Override
    public void onItemClick(int itemIndex) {
    }
}
