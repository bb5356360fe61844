/*
 * Sends a serialized JSON view hierarchy to tracked sessions' web views through the
 * setNativeViewHierarchy script, together with each session id. doInBackground makes the text,
 * onPostExecute passes it on, and publish reaches each targeted session whose bridge was created
 * no later than minTimestamp. Mode 0 always sends, skips sessions already at state 3 and marks
 * them 3. Other modes send only when the payload differs from the holder's lastState and mark
 * sessions 2.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyUpdateTask extends HierarchyTask {
    /**
     * Fixed at construction and selects the branch in each overridden method.
     */
    public final int mode;

    public final HashSet targetIds;
    public final JSONObject payload;
    public final long minTimestamp;

    public ViewHierarchyUpdateTask(StateHolder source, HashSet targetIds, JSONObject payload, long minTimestamp, int mode) {
        super(source);
        this.mode = mode;
        // Copying the set means later edits to the caller's set do not change which sessions are
        // reached.
        this.targetIds = new HashSet(targetIds);
        this.payload = payload;
        this.minTimestamp = minTimestamp;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                // Mode 0 serializes without comparing against lastState.
                return this.payload.toString();
            default: {
                String result = null;
                JSONObject newPayload = this.payload;
                StateHolder session = this.holder;
                // Only publish when the hierarchy differs from the last one sent
                if (!JsonCompare.isEqual(newPayload, (JSONObject) session.lastState)) {
                    // Stored only on change, so an identical later payload returns null, which
                    // publish treats as empty.
                    session.lastState = newPayload;
                    result = newPayload.toString();
                }

                return result;
            }
        }
    }


    @Override
    public final void onPostExecute(Object value) {
        switch (this.mode) {
            case 0: {
                String text = (String) value;
                // Runs the same steps as publish does in mode 0.
                this.dispatchHierarchy(text);
                super.publish(text);
                return;
            }
            default:
                this.publish((String) value);
        }
    }

    @Override
    public final void publish(String text) {
        switch (this.mode) {
            case 0:
                this.dispatchHierarchy(text);
                super.publish(text);
                return;
            default:
                // There is no state check here, so sessions already at state 2 are sent the text
                // again.
                if (!TextUtils.isEmpty(text)) {
                    SessionRegistry registry = SessionRegistry.instance;
                    if (registry != null) {
                        Iterator iterator = Collections.unmodifiableCollection(registry.allSessions).iterator();
                        while (iterator.hasNext()) {
                            TrackedSession tracked = (TrackedSession) iterator.next();
                            // A bridge created at 500 qualifies for minTimestamp 500. One created
                            // at 501 does not.
                            if (this.targetIds.contains(tracked.id) && this.minTimestamp >= tracked.bridge.createdAt) {
                                WebViewBridge adSession = tracked.bridge;
                                adSession.hierarchyState = 2;
                                ScriptBridge.INSTANCE.call(adSession.getWebView(), "setNativeViewHierarchy", text, adSession.sessionId);
                            }
                        }
                    }
                }

                // The base publish runs for every value, even null or empty.
                super.publish(text);
                return;
        }
    }

    public void dispatchHierarchy(String text) {
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Iterator iterator = Collections.unmodifiableCollection(registry.allSessions).iterator();
            while (iterator.hasNext()) {
                TrackedSession tracked = (TrackedSession) iterator.next();
                // Skipping state 3 means each session gets a mode 0 hierarchy at most once while
                // it stays at 3.
                if (this.targetIds.contains(tracked.id) && this.minTimestamp >= tracked.bridge.createdAt && tracked.bridge.hierarchyState != 3) {
                    WebViewBridge adSession = tracked.bridge;
                    adSession.hierarchyState = 3;
                    ScriptBridge.INSTANCE.call(adSession.getWebView(), "setNativeViewHierarchy", text, adSession.sessionId);
                }
            }
        }
    }
}
