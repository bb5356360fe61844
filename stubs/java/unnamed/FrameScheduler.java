// Stand-in for androidx.dynamicanimation's AnimationHandler: running animations and frame callbacks.
package unnamed;

import java.util.ArrayList;

public class FrameScheduler {
    public FrameScheduler host;
    public Object scheduler;
    public FrameScheduler frameProvider;
    public Object choreographer;
    public Object callback;
    public final ArrayList animations = new ArrayList();
    public final StartTimeMap delayedStarts = new StartTimeMap();
    public final DurationListenerHolder durationListenerHolder = new DurationListenerHolder();
    public float durationScale = 1.0f;
    public boolean dirty;
}
