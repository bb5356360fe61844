/*
 * Abstract base for a display listener holding a Choreographer, a DisplayManager and two volatile
 * timestamps; add and remove events are ignored, while onDisplayChanged, register and unregister
 * are left to subclasses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class FrameDisplayListener implements DisplayManager.DisplayListener {
   public final DisplayManager displayManager;
   public final Choreographer choreographer;
   public volatile long lastFrameNanos;
   public volatile long lastDisplayNanos;

   public FrameDisplayListener(Choreographer choreographer, DisplayManager displayManager) {
      this.choreographer = choreographer;
      this.displayManager = displayManager;
      // Both timestamps start at Long.MIN_VALUE + 1 until a subclass writes them.
      this.lastFrameNanos = -9223372036854775807L;
      this.lastDisplayNanos = -9223372036854775807L;
   }

   @Override
   public final void onDisplayAdded(int i) {}

   @Override
   public final void onDisplayRemoved(int i) {}

   public abstract void register();

   public abstract void unregister();
}
