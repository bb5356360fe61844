/*
 * Attach listener whose kind field picks one of two jobs when the view is attached. Kind 0
 * refreshes a fragment record's state, then completes all effects on the container that holds the
 * fragment's root view. Kind 1 passes the view to a visibility tracker. Detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Fixed by the constructor used: 0 for the fragment pair and 1 for the tracker pair, so the
     * casts in onViewAttachedToWindow match the stored objects.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public AttachStateListener(FragmentInflater inflater, FragmentRecord record) {
        this.kind = 0;
        this.target = inflater;
        this.extra = record;
    }

    public AttachStateListener(VisibilityTracker tracker, TrackedItem item) {
        this.kind = 1;
        this.extra = item;
        this.target = tracker;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object targetObject = this.target;
        Object extraObject = this.extra;
        switch (kind) {
            case 0:
                FragmentRecord record = (FragmentRecord) extraObject;
                FragmentNode node = record.fragment;
                // The state is refreshed first, so the effects completed below see the record's
                // updated state.
                record.updateState();
                View rootView = node.rootView;
                FragmentInflater inflater = (FragmentInflater) targetObject;
                // The container comes from the root view's parent, so the fragment view must
                // already be inside a ViewGroup.
                EffectsController.forContainer((ViewGroup) rootView.getParent(), inflater.host.getManager()).completeAll();
                break;
            default:
                TrackedItem item = (TrackedItem) extraObject;
                ((VisibilityTracker) targetObject).track(view, item, 10);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    private void handleAttach(View view) {
    }

    private void handleDetach(View view) {
    }
}
