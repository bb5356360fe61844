/*
 * Adapter that implements many callback interfaces around a single delegate field. Each method
 * casts delegate to the type it needs, so an instance works only for the interface its delegate
 * was built for. The roles include finishing the billing proxy activity, forwarding view events,
 * building a multimap, bridging a Task to a future, picking a message-info factory, and driving an
 * ad preload queue on load success or failure.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.zzfso;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

public final class DelegatingCallback implements ActivityResultListener, ViewEventListener, MessageInfoFactory, LoadCallback, ErrorDispatcher, CipherProvider, InstanceProvider, TaskListener {
	public Object delegate;

	/**
	 * Kind 9 starts with an AtomicInteger delegate. Every other kind leaves delegate null.
	 */
	public DelegatingCallback(int kind) {
		switch (kind) {
			case 9:
				this.delegate = new AtomicInteger();
				return;
			default:
				return;
		}
	}

	public DelegatingCallback(Object delegate) {
		this.delegate = delegate;
	}

	public DelegatingCallback() {
	}

	@Override
	public final void onActivityResult(Object result) {
		ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
		ActivityResultData resultData = (ActivityResultData) result;
		int resultCode = resultData.resultCode;
		Intent intent = resultData.data;
		Bundle extras;
		if (intent == null) {
			extras = null;
		} else {
			extras = intent.getExtras();
		}

		// -1 is Activity.RESULT_OK. Any other result code is logged and recorded in the extras as
		// error reason 134, creating a Bundle if the intent had none.
		if (resultCode != -1) {
			if (extras == null) {
				extras = new Bundle();
			}

			BillingLogger.warn("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: " + resultCode);
			extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
			extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + resultCode);
		}

		// The billing response code comes from the intent, independent of the activity result
		// code. It is sent to the activity's receiver when one is set.
		int responseCode = BillingLogger.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
		ResultReceiver receiver = activity.b0;
		if (receiver != null) {
			receiver.send(responseCode, extras);
		} else {
			BillingLogger.warn("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
		}

		if (responseCode != 0) {
			BillingLogger.warn("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: " + responseCode);
		}

		// The proxy activity is finished on every path.
		activity.finish();
	}

	@Override
	public final synchronized void onAttached() {
		ViewEventListener listener = (ViewEventListener) this.delegate;
		if (listener != null) {
			listener.onAttached();
		}

	}

	public final void putAll(Object key, Object ... values) {
		Iterable valueList = Arrays.asList(values);
		int first = 1;
		// A null key fails with the values listed. For example, putAll(null, "a", "b") throws
		// "null key in entry: null=[a, b]".
		if (key == null) {
			Iterator iterator = valueList.iterator();
			StringBuilder builder = new StringBuilder("[");

			while (iterator.hasNext()) {
				if (first == 0) {
					builder.append(", ");
				}

				Object value = iterator.next();
				builder.append(value);
				first = 0;
			}

			String message = "null key in entry: null=" + builder.append(']').toString();
			throw new NullPointerException(message);
		} else {
			Iterator iterator = valueList.iterator();
			// With no values nothing is stored, and the map is not created.
			if (iterator.hasNext()) {
				BuilderMap map = (BuilderMap) this.delegate;
				// The BuilderMap is created lazily in delegate the first time a key receives
				// values.
				if (map == null) {
					map = new BuilderMap(1, (byte) 0);
					this.delegate = map;
				}

				CollectionBuilder collection = (CollectionBuilder) map.get(key);
				if (collection == null) {
					int expectedSize;
					if (valueList instanceof Set) {
						int size = ((Set) valueList).size();
						expectedSize = Math.max(4, size);
					} else {
						expectedSize = 4;
					}

					collection = CollectionBuilders.withExpectedSize(expectedSize);
					BuilderMap targetMap = (BuilderMap) this.delegate;
					if (targetMap == null) {
						targetMap = new BuilderMap(1, (byte) 0);
						this.delegate = targetMap;
					}

					targetMap.put(key, collection);
				}

				do {
					Object value = iterator.next();
					// Each value is checked against the key before it is added, so a null value
					// fails at that point. Values added before it stay in the collection.
					EntryChecks.checkEntryNotNull(key, value);
					collection.add(value);
				} while (iterator.hasNext());
			}

		}
	}

	@Override
	public final synchronized void onViewReady(View view) {
		ViewEventListener listener = (ViewEventListener) this.delegate;
		if (listener != null) {
			listener.onViewReady(view);
		}

	}

	@Override
	public final void deliver(Object listener) {
		((IoErrorListener) listener).onIoError((IOException) this.delegate);
	}

	@Override
	public final void onComplete(Task task) {
		SettableFuture future = (ResultFuture) this.delegate;
		// A cancelled Task cancels the future without interrupting. A success sets its result. A
		// failure sets its exception, and a failure with no exception goes to StateChecks.fail().
		if (task.canceled) {
			future.cancel(false);
		} else if (task.isSuccessful()) {
			future.set(task.getResult());
		} else {
			Exception exception = task.getException();
			if (exception != null) {
				future.setException(exception);
			} else {
				StateChecks.fail();
			}
		}
	}

	@Override
	public final Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return ((CipherFactory) this.delegate).create(algorithm, null);
	}

	@Override
	public final void onSuccess(Object ad) {
		PreloadManager manager = (PreloadManager) this.delegate;
		boolean fallback = true;
		if (ad != null) {
			manager.loadMonitor.onLoaded();
			manager.hasLoaded.set(true);
			AdInfo info = manager.resolveInfo(ad);
			// Ads without extended info get weight 0 and priority 2.
			double weight = !(info instanceof ExtendedAdInfo) ? 0.0 : ((ExtendedAdInfo) info).weight;
			AdInfo priorityInfo = manager.resolveInfo(ad);
			int priority = priorityInfo instanceof ExtendedAdInfo ? ((ExtendedAdInfo) priorityInfo).priority : 2;
			Clock clock = manager.clock;
			QueuedEntry entry = new QueuedEntry(ad, clock, weight, priority);
			Queue lock;
			Queue queue = lock = manager.queue;
			// The queue is mutated only while holding its own monitor.
			synchronized (lock) {
				queue.add(entry);
			}

			AdInfo latestInfo = manager.resolveInfo(ad);
			long currentTimeMillis = System.currentTimeMillis();
			// Listeners are notified on the main thread only while notifyListeners is set. The
			// load is recorded on the scheduler with the time of this call.
			if (manager.notifyListeners.get()) {
				MainThread.handler.post(new NotifyListenersTask(manager, latestInfo));
			}

			ScheduledExecutorService scheduler = manager.scheduler;
			scheduler.execute(new LoadRecordTask(manager, currentTimeMillis, latestInfo));
			if (manager.callback != null) {
				Flag flag = Flags.PRELOAD_TIMER;
				// The PRELOAD_TIMER flag picks between the manager's timer and the scheduler. Both
				// run a refill after the new entry's delayMillis().
				if ((Boolean) FlagStore.instance.reader.get(flag)) {
					manager.timer.schedule(new RefillTask(manager, 4), entry.delayMillis());
				} else {
					scheduler.schedule(new RefillTask(manager, 3), entry.delayMillis(), TimeUnit.MILLISECONDS);
				}
			} else {
				Flag flag = Flags.PRELOAD_TIMER;
				if ((Boolean) FlagStore.instance.reader.get(flag)) {
					manager.timer.schedule(new RefillTask(manager), entry.delayMillis());
				} else {
					scheduler.schedule(new RefillTask(manager), entry.delayMillis(), TimeUnit.MILLISECONDS);
				}
			}
		}

		// loading is cleared before the next load is considered.
		manager.loading.set(false);
		// With an ad and a callback, the scheduled refill drives the next load, so nothing starts
		// here.
		if (ad != null && manager.callback != null) {
			return;
		}

		// Otherwise loadNext gets true only when no ad arrived.
		manager.loadNext(ad != null ? false : fallback);
	}

	@Override
	public final void onFailure(Throwable error) {
		PreloadManager manager = (PreloadManager) this.delegate;
		// On failure the manager is marked idle before loadNext(true) runs.
		manager.loading.set(false);
		if (error instanceof zzfso && ((zzfso) error).s == 0) {
			throw null;
		}

		manager.loadNext(true);
	}

	@Override
	public final Object get() {
		return ((ValueHolder) this.delegate).value;
	}

	@Override
	public final synchronized void onDetached() {
		ViewEventListener listener = (ViewEventListener) this.delegate;
		if (listener != null) {
			listener.onDetached();
		}

	}

	@Override
	public final MessageInfo messageInfoFor(Class messageType) {
		// The two factories are checked in order, and the first that supports the type supplies
		// the info.
		for (int i = 0; i < 2; ++i) {
			MessageInfoFactory factory = ((MessageInfoFactory[]) this.delegate)[i];
			if (factory.isSupported(messageType)) {
				return factory.messageInfoFor(messageType);
			}
		}

		// If neither factory supports the type, ErrorUtil.fail is called and null is returned
		// afterwards.
		ErrorUtil.fail("No factory is available for message type: ".concat(messageType.getName()));
		return null;
	}

	@Override
	public final boolean isSupported(Class messageType) {
		for (int i = 0; i < 2; ++i) {
			if (((MessageInfoFactory[]) this.delegate)[i].isSupported(messageType)) {
				return true;
			}
		}

		return false;
	}
}
