/*
 * A lifecycle observer whose reaction depends on type, with u read as the matching object. Type 0
 * cancels pending input on the activity's existing decor view when it stops. Type 1 tears down the
 * host on destroy, clearing its view models only when it is not changing configuration. Any other
 * type mirrors start and stop into a started flag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallback
		implements StateObserver
{
	public final
		int type;
	
	public final
		Object u;
			
	public LifecycleCallback(int type, Object u)
	{
		this.type = type;
		this.u = u;
	}
	
	@Override
	public final void onStateChanged(LifecycleSource owner, LifecycleEvent event)
	{
		switch (type) {
			case 0:
				final Activity activity = (HostActivity)u;
				
				if (event == LifecycleEvent.ON_STOP) {
					Window window = activity.getWindow();
					if (window != null) {
						// peekDecorView returns null rather than creating a decor view, so a
						// window that never built one is left alone.
						View decor = window.peekDecorView();

						if (decor != null) {
							decor.cancelPendingInputEvents();
						}
					}
				}
				return;
			case 1:
				final HostActivity host =
						(HostActivity)this.u;
				
				if (event == LifecycleEvent.ON_DESTROY) {
					host.contextHelper.context = null;
					// A configuration change such as rotation keeps the view models for the
					// recreated activity.
					if (!host.isChangingConfigurations()) {
						host.getViewModelStore().clear();
					}
					
					DrawListener listener = host.drawListener;
					Activity owningActivity = listener.activity;
					// The draw listener is removed both as a posted callback and as a draw
					// listener on the view tree observer.
					owningActivity
							.getWindow()
							.getDecorView()
							.removeCallbacks(listener);
					owningActivity
							.getWindow()
							.getDecorView()
							.getViewTreeObserver().removeOnDrawListener(listener);
				}
				return;
			default:
				final StartedState state =
							(StartedState)this.u;
				
				if (event == LifecycleEvent.ON_START) {
					state.started = true;
				} else {
					// Any event other than start or stop leaves started unchanged.
					if (event == LifecycleEvent.ON_STOP) {
						state.started = false;
						return;
					}
				}
				return;
		}
	}
}
