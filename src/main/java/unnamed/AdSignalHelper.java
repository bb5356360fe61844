package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Debug;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.OpenVPNExpertClientActivity;

import com.google.android.gms.internal.ads.zziet;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class AdSignalHelper implements bi0, ai0, Subtitle, go5, s46, ClickListener, gm {
	public final int mode;
	public Object primary;
	public Object secondary;
	public Object tertiary;
	public Object cache;
	public Object source;

	public AdSignalHelper(wd1 wd1, un7 un7, HashMap hashMap) {
		this.mode = 21;
		this.source = new ConcurrentHashMap<>();
		wd1.getClass();
		this.primary = wd1;
		un7.getClass();
		this.secondary = un7;
		this.tertiary = hashMap;
		nr7.b(!hashMap.isEmpty());
		this.cache = ea7.c;
	}

	public AdSignalHelper(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
		this.mode = 5;
		this.cache = new ArrayDeque<>();
		this.source = sharedPreferences;
		this.primary = "topic_operation_queue";
		this.secondary = ",";
		this.tertiary = scheduledThreadPoolExecutor;
	}

	public AdSignalHelper(OpenVPNExpertClientActivity openVPNExpertClientActivity, BluetoothState bluetoothState, SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2) {
		this.mode = 1;
		this.tertiary = new ArrayList<>();
		this.source = openVPNExpertClientActivity;
		this.primary = bluetoothState;
		this.secondary = sharedPreferences;
		this.cache = sharedPreferences2;
	}

	public AdSignalHelper(Map map) {
		this.mode = 3;
		map.getClass();
		this.source = new LinkedHashMap<>(map);
		this.primary = new LinkedHashMap<>();
		this.secondary = new LinkedHashMap<>();
		this.cache = new LinkedHashMap<>();
		this.tertiary = new qx(3, this);
	}

	public AdSignalHelper(Object source, Object primary, Object secondary, Object cache, Object tertiary, int mode) {
		this.mode = mode;
		this.source = source;
		this.primary = primary;
		this.secondary = secondary;
		this.cache = cache;
		this.tertiary = tertiary;
	}

	public AdSignalHelper(Object tertiary, Object source, Object primary, Object secondary, Object cache, int mode, boolean reordered) {
		this.mode = mode;
		this.source = source;
		this.primary = primary;
		this.secondary = secondary;
		this.cache = cache;
		this.tertiary = tertiary;
	}

	public AdSignalHelper(Context context, String first, String second) {
		this.mode = 18;
		this.primary = first;
		this.secondary = second;
		HandlerThread thread = new HandlerThread("GassClient");
		this.tertiary = thread;
		thread.start();
		im client = new jn5(context, thread.getLooper(), this, this, 9200000);
		this.source = client;
		this.cache = new LinkedBlockingQueue<>();
		client.a();
	}

	public AdSignalHelper(Context context, zf4 first, zf4 second, oz4 oz4) {
		this.mode = 9;
		this.source = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.secondary = first;
		this.primary = second;
		this.tertiary = null;
		this.cache = oz4;
	}

	public AdSignalHelper(TtmlNode root, HashMap styles, HashMap regions, HashMap images) {
		this.mode = 7;
		this.source = root;
		this.cache = regions;
		this.tertiary = images;
		this.secondary = Collections.unmodifiableMap(styles);
		TreeSet times = new TreeSet<>();
		int index = 0;
		root.f(times, false);
		long[] eventTimes = new long[times.size()];
		Iterator iterator = times.iterator();
		while (iterator.hasNext()) {
			eventTimes[index] = (Long) iterator.next();
			index++;
		}
		this.primary = eventTimes;
	}

	public AdSignalHelper(int mode) {
		this.mode = mode;
	}

	public AdSignalHelper(PermissionChecks permissionChecks, Context context) {
		this.mode = 6;
		this.cache = new CipherUtils();
		this.primary = new WeakReference<>(context);
		this.secondary = permissionChecks;
		this.source = new qt2();
		this.tertiary = new tu2(context);
	}

	public AdSignalHelper(qs1 first, qs1 second, lg5 lg5, qs1 third, qs1 fourth) {
		this.mode = 0;
		this.source = first;
		this.primary = second;
		this.tertiary = lg5;
		this.secondary = third;
		this.cache = fourth;
	}

	private final void reset() {
	}

	public AdSignalHelper(f04 f04) {
		this.mode = 8;
		this.primary = new ArrayList<>();
		this.cache = new el2();
		this.tertiary = new ArrayList<>();
		this.source = f04;
		fz3 mainImage = null;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			List images = f04.b();
			if (images != null) {
				for (Object item : images) {
					ez3 image;
					if (item instanceof IBinder) {
						IBinder binder = (IBinder) item;
						IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
						if (localInterface instanceof ez3) {
							image = (ez3) localInterface;
						} else {
							image = new dz3(binder);
						}
					} else {
						image = null;
					}
					if (image != null) {
						((ArrayList) this.primary).add(new fz3(image));
					}
				}
			}
		} catch (RemoteException e) {
			p06.h("", e);
		}
		try {
			if (false) {
				throw (RemoteException) null;
			}
			List items = ((f04) this.source).S();
			if (items != null) {
				for (Object item : items) {
					xq4 entry = item instanceof IBinder ? fa5.d4((IBinder) item) : null;
					if (entry != null) {
						((ArrayList) this.tertiary).add(new m5(entry));
					}
				}
			}
		} catch (RemoteException e) {
			p06.h("", e);
		}
		try {
			if (false) {
				throw (RemoteException) null;
			}
			ez3 image = ((f04) this.source).e();
			if (image != null) {
				mainImage = new fz3(image);
			}
		} catch (RemoteException e) {
			p06.h("", e);
		}
		this.secondary = mainImage;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			if (((f04) this.source).l() != null) {
				new eo2(((f04) this.source).l());
			}
		} catch (RemoteException e) {
			p06.h("", e);
		}
	}

	public static AdSignalHelper fromPreferences(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
		AdSignalHelper adSignalHelper = new AdSignalHelper(sharedPreferences, scheduledThreadPoolExecutor);
		synchronized ((ArrayDeque) adSignalHelper.cache) {
			((ArrayDeque) adSignalHelper.cache).clear();
			String string = ((SharedPreferences) adSignalHelper.source).getString((String) adSignalHelper.primary, "");
			if (TextUtils.isEmpty(string) || !string.contains((String) adSignalHelper.secondary)) {
				return adSignalHelper;
			}
			String[] items = string.split((String) adSignalHelper.secondary, -1);
			if (items.length == 0) {
				Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
			}
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					((ArrayDeque) adSignalHelper.cache).add(item);
				}
			}
		}
		return adSignalHelper;
	}

	// Request sent when the remote service gives no answer.
	public static xm3 createDefaultRequest() {
		fm3 builder = xm3.B0();
		builder.g(32768L);
		return (xm3) builder.c();
	}

	@Override
	public void onAdFailed(Throwable th) {
		switch (this.mode) {
			case 12: {
				ji5 event = (ji5) this.secondary;
				ew3 logFlag = iw3.C6;
				if ((Boolean) wo3.e.c.a(logFlag)) {
					p06.c("Native ad failed to load", th);
				}
				bi4 component = (bi4) this.cache;
				h05 failure = x86.b(th, ((an4) component.o.zzb()).l);
				((jp4) component.k.zzb()).I(failure);
				fl3 loader = (fl3) this.tertiary;
				((ci4) loader.z).b().execute(new tz4(5, this, failure));
				m86.a(failure.s, th, "NativeAdLoader.onFailure");
				((j25) this.source).zza_4();
				if ((Boolean) mx3.c.D()) {
					pi5 tracker = (pi5) this.primary;
					if (tracker != null) {
						tracker.f(failure);
						event.b(th);
						event.a(false);
						tracker.a(event);
						tracker.h();
						return;
					}
				}
				qi5 reporter = (qi5) loader.C;
				event.h(failure);
				event.b(th);
				event.a(false);
				reporter.b(event.k());
				return;
			}
			case 13: {
				ew3 logFlag = iw3.C6;
				wo3 flags = wo3.e;
				if ((Boolean) flags.c.a(logFlag)) {
					p06.c("App open ad failed to load", th);
				}
				be5 loader = (be5) this.tertiary;
				li4 component = (li4) loader.e.j_2();
				h05 failure;
				if (component == null) {
					failure = x86.b(th, null);
				} else {
					failure = x86.b(th, component.zza().l);
				}
				synchronized (loader) {
					loader.j = null;
					if (component != null) {
						((jp4) component.l.zzb()).I(failure);
						ew3 k9 = iw3.k9;
						if ((Boolean) flags.c.a(k9)) {
							loader.b.execute(new f55(2, this, failure));
						}
					} else {
						loader.d.I(failure);
						loader.b((ud5) this.cache).a().zza().f.o();
					}
					m86.a(failure.s, th, "AppOpenAdLoader.onFailure");
					((y85) this.source).zza_4();
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.f(failure);
						ji5 event = (ji5) this.secondary;
						event.b(th);
						event.a(false);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.h;
						ji5 event = (ji5) this.secondary;
						event.h(failure);
						event.b(th);
						event.a(false);
						reporter.b(event.k());
					}
				}
				return;
			}
			case 14: {
				ew3 logFlag = iw3.C6;
				wo3 flags = wo3.e;
				if ((Boolean) flags.c.a(logFlag)) {
					p06.c("Interstitial ad failed to load", th);
				}
				qi4 component = (qi4) this.cache;
				h05 failure = x86.b(th, ((an4) component.n.zzb()).l);
				df5 loader = (df5) this.tertiary;
				synchronized (loader) {
					loader.i = null;
					((jp4) component.j.zzb()).I(failure);
					ew3 l9 = iw3.l9;
					if ((Boolean) flags.c.a(l9)) {
						loader.b.execute(new e05(this, failure, 6, false));
						loader.b.execute(new f55(3, this, failure));
					}
					m86.a(failure.s, th, "InterstitialAdLoader.onFailure");
					((y85) this.source).zza_4();
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.f(failure);
						ji5 event = (ji5) this.secondary;
						event.b(th);
						event.a(false);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.g;
						ji5 event = (ji5) this.secondary;
						event.h(failure);
						event.b(th);
						event.a(false);
						reporter.b(event.k());
					}
				}
				return;
			}
			case 15: {
				ew3 logFlag = iw3.C6;
				if ((Boolean) wo3.e.c.a(logFlag)) {
					p06.c("Rewarded ad failed to load", th);
				}
				jf5 loader = (jf5) this.tertiary;
				zi4 component = (zi4) loader.e.j_2();
				h05 failure;
				if (component == null) {
					failure = x86.b(th, null);
				} else {
					failure = x86.b(th, component.zza().l);
				}
				synchronized (loader) {
					if (component != null) {
						((jp4) component.n.zzb()).I(failure);
						loader.b.execute(new tz4(7, this, failure));
					} else {
						loader.d.I(failure);
						loader.b((if5) this.cache).b().zza().f.o();
					}
					m86.a(failure.s, th, "RewardedAdLoader.onFailure");
					((y85) this.source).zza_4();
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.f(failure);
						ji5 event = (ji5) this.secondary;
						event.b(th);
						event.a(false);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.g;
						ji5 event = (ji5) this.secondary;
						event.h(failure);
						event.b(th);
						event.a(false);
						reporter.b(event.k());
					}
				}
				return;
			}
			default: {
				String message = th.getMessage();
				ew3 x8 = iw3.x8;
				if ((Boolean) wo3.e.c.a(x8)) {
					AppComponents.INSTANCE.errorReporter.e("SignalGeneratorImpl.generateSignals", th);
				} else {
					AppComponents.INSTANCE.errorReporter.d("SignalGeneratorImpl.generateSignals", th);
				}
				pi5 tracker = ig3.m4((ListenableFuture) this.source, (gc4) this.primary);
				if ((Boolean) mx3.e.D() && tracker != null) {
					ji5 event = (ji5) this.cache;
					event.b(th);
					event.a(false);
					tracker.a(event);
					tracker.h();
				}
				zb4 callback = (zb4) this.secondary;
				if (callback != null) {
					try {
						if (false) {
							throw (RemoteException) null;
						}
						if (!"Unknown format is no longer supported.".equals(message)) {
							int capacity = String.valueOf(message).length() + 16;
							message = new StringBuilder(capacity).append("Internal error. ").append(message).toString();
						}
						callback.v(message);
					} catch (RemoteException e) {
						p06.h("", e);
					}
				}
				return;
			}
		}
	}

	@Override
	public long getTime(int i) {
		return ((long[]) this.primary)[i];
	}

	@Override
	public void onAdLoaded(Object obj) {
		switch (this.mode) {
			case 12: {
				fl3 loader = (fl3) this.tertiary;
				nm4 ad = (nm4) obj;
				synchronized (loader) {
					if (ad != null) {
						ad.b();
					}
					yp5 state = ad.g.s;
					t85 listener = (t85) ((ku2) loader.B).A;
					((cr4) state.z).z = listener;
					((j25) this.source).l(ad);
					((ci4) loader.z).b().execute(new wm4(this, 1));
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.e(ad.a.b);
						tracker.g(ad.f.s);
						ji5 event = (ji5) this.secondary;
						event.a(true);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = (qi5) loader.C;
						ji5 event = (ji5) this.secondary;
						event.i(ad.a.b);
						event.r0(ad.f.s);
						event.a(true);
						reporter.b(event.k());
					}
				}
				return;
			}
			case 13: {
				be5 loader = (be5) this.tertiary;
				nm4 ad = (nm4) obj;
				synchronized (loader) {
					if (ad != null) {
						ad.b();
					}
					loader.j = null;
					ew3 k9 = iw3.k9;
					if ((Boolean) wo3.e.c.a(k9)) {
						yp5 state = ad.g.s;
						ae5 listener = loader.d;
						((cr4) state.z).B = listener;
					}
					((y85) this.source).l(ad);
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.e(ad.a.b);
						tracker.g(ad.f.s);
						ji5 event = (ji5) this.secondary;
						event.a(true);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.h;
						ji5 event = (ji5) this.secondary;
						event.i(ad.a.b);
						event.r0(ad.f.s);
						event.a(true);
						reporter.b(event.k());
					}
				}
				return;
			}
			case 14: {
				df5 loader = (df5) this.tertiary;
				nm4 ad = (bt4) obj;
				synchronized (loader) {
					if (ad != null) {
						ad.b();
					}
					loader.i = null;
					ew3 l9 = iw3.l9;
					wo3 flags = wo3.e;
					if ((Boolean) flags.c.a(l9)) {
						yp5 state = ad.g.s;
						t85 listener = loader.d;
						cr4 config = (cr4) state.z;
						config.z = listener;
						config.C = loader.e;
					}
					((y85) this.source).l(ad);
					if ((Boolean) flags.c.a(l9)) {
						loader.b.execute(new cf5(this, 1));
						loader.b.execute(new cf5(this, 0));
					}
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.e(ad.a.b);
						tracker.g(ad.f.s);
						ji5 event = (ji5) this.secondary;
						event.a(true);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.g;
						ji5 event = (ji5) this.secondary;
						event.i(ad.a.b);
						event.r0(ad.f.s);
						event.a(true);
						reporter.b(event.k());
					}
				}
				return;
			}
			case 15: {
				jf5 loader = (jf5) this.tertiary;
				nm4 ad = (zx4) obj;
				synchronized (loader) {
					if (ad != null) {
						ad.b();
					}
					yp5 state = ad.g.s;
					gf5 listener = loader.d;
					((cr4) state.z).C = listener;
					((y85) this.source).l(ad);
					Executor executor = loader.b;
					gf5 pending = loader.d;
					Objects.requireNonNull(pending);
					executor.execute(new ad5(7, pending));
					loader.d.q();
					pi5 tracker;
					if ((Boolean) mx3.c.D() && (tracker = (pi5) this.primary) != null) {
						tracker.e(ad.a.b);
						tracker.g(ad.f.s);
						ji5 event = (ji5) this.secondary;
						event.a(true);
						tracker.a(event);
						tracker.h();
					} else {
						qi5 reporter = loader.g;
						ji5 event = (ji5) this.secondary;
						event.i(ad.a.b);
						event.r0(ad.f.s);
						event.a(true);
						reporter.b(event.k());
					}
				}
				return;
			}
			default: {
				zb4 callback = (zb4) this.secondary;
				ji5 event = (ji5) this.cache;
				ListenableFuture request = (ListenableFuture) this.source;
				ig3 generator = (ig3) this.tertiary;
				AtomicBoolean started = generator.a0;
				xp3 queryInfo = (xp3) obj;
				pi5 tracker = ig3.m4(request, (gc4) this.primary);
				started.set(true);
				ew3 r8 = iw3.r8;
				if (!(Boolean) wo3.e.c.a(r8)) {
					if (callback != null) {
						try {
							if (false) {
								throw (RemoteException) null;
							}
							callback.v("QueryInfo generation has been disabled.");
						} catch (RemoteException e) {
							p06.g("QueryInfo generation has been disabled.".concat(e.toString()));
						}
					}
					if ((Boolean) mx3.e.D() && tracker != null) {
						event.e("QueryInfo generation has been disabled.");
						event.a(false);
						tracker.a(event);
						tracker.h();
					}
				} else {
					try {
						if (false) {
							throw (RemoteException) null;
						}
						if (queryInfo != null) {
							JSONObject requestJson = null;
							try {
								requestJson = new JSONObject(queryInfo.b);
							} catch (JSONException e) {
								p06.j("Failed to create JSON object from the request string.");
								if (callback != null) {
									String detail = e.toString();
									int capacity = detail.length() + 33;
									callback.v(new StringBuilder(capacity)
											.append("Internal error for request JSON: ")
											.append(detail).toString());
								}
								event.b(e);
								event.a(false);
								AppComponents.INSTANCE.errorReporter.d("SignalGeneratorImpl.generateSignals.onSuccess", e);
							}
							if (requestJson != null) {
								if (TextUtils.isEmpty(requestJson.optString("request_id", ""))) {
									p06.j("The request ID is empty in request JSON.");
									if (callback != null) {
										callback.v("Internal error: request ID is empty in request JSON.");
									}
									event.e("Request ID empty");
									event.a(false);
								} else {
									Bundle extras = queryInfo.d;
									boolean addCounter = generator.O;
									String stringKey = generator.P;
									String counterKey = generator.Q;
									if (addCounter && extras != null && extras.getInt(counterKey, -1) == -1) {
										extras.putInt(counterKey, generator.R.get());
									}
									if (generator.N && extras != null && TextUtils.isEmpty(extras.getString(stringKey))) {
										if (TextUtils.isEmpty(generator.T)) {
											generator.T = AppComponents.INSTANCE.sessionStore.E(generator.A, generator.S.s);
										}
										extras.putString(stringKey, generator.T);
									}
									if (callback != null) {
										callback.X3(queryInfo.a, extras, queryInfo.b);
									}
									event.a(true);
								}
							}
						} else {
							if (callback != null) {
								callback.X3(null, null, null);
							}
							event.a(true);
						}
					} catch (RemoteException e) {
						event.b(e);
						event.a(false);
						p06.h("", e);
						AppComponents.INSTANCE.errorReporter.d("SignalGeneratorImpl.generateSignals.onSuccess", e);
					} finally {
						if ((Boolean) mx3.e.D() && tracker != null) {
							tracker.a(event);
							tracker.h();
						}
					}
				}
				return;
			}
		}
	}

	@Override
	public int size() {
		return ((long[]) this.primary).length;
	}

	@Override
	public void release() {
		switch (this.mode) {
			case 11:
				break;
			default: {
				im client = (jn5) this.source;
				if (client != null && (client.p() || client.q())) {
					client.c();
				}
				break;
			}
		}
	}

	public final void shiftTimes(long offset) {
		qt2 info = (qt2) this.source;
		info.C = offset / 1000L;
		List history = info.a;
		if (history != null) {
			Iterator iterator = history.iterator();
			while (iterator.hasNext()) {
				((vs2) iterator.next()).b += offset;
			}
		}
		info.D += offset;
		List entries = info.Q;
		if (entries != null) {
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				((ts2) iterator.next()).b += offset;
			}
		}
	}

	@Override
	public ArrayList buildLayouts(long time) {
		Map styles = (Map) this.secondary;
		HashMap regions = (HashMap) this.cache;
		HashMap images = (HashMap) this.tertiary;
		TtmlNode parser = (TtmlNode) this.source;
		ArrayList imageRegions = new ArrayList<>();
		String rootId = parser.h;
		parser.g(time, rootId, imageRegions);
		TreeMap regionOutputs = new TreeMap<>();
		parser.h(time, false, rootId, regionOutputs);
		parser.j(time, styles, regions, rootId, regionOutputs);
		ArrayList cues = new ArrayList<>();
		int count = imageRegions.size();
		for (int i = 0; i < count; i++) {
			Pair pair = (Pair) imageRegions.get(i);
			String encoded = (String) images.get(pair.second);
			if (encoded != null) {
				byte[] bytes = Base64.decode(encoded, 0);
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				TtmlRegion region = (TtmlRegion) regions.get(pair.first);
				region.getClass();
				cues.add(new Cue(null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Integer.MIN_VALUE, -3.4028235E38F,
						region.f, region.g, region.j, 0.0F, 0));
			}
		}
		for (Map.Entry entry : (Set<Map.Entry>) regionOutputs.entrySet()) {
			TtmlRegion region = (TtmlRegion) regions.get(entry.getKey());
			region.getClass();
			CueBuilder cueBuilder = (CueBuilder) entry.getValue();
			CharSequence text = cueBuilder.a;
			text.getClass();
			SpannableStringBuilder builder = (SpannableStringBuilder) text;
			for (uf3 span : builder.getSpans(0, builder.length(), uf3.class)) {
				builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
			}
			// Collapse runs of spaces to a single space.
			int pos = 0;
			while (pos < builder.length()) {
				int next = pos + 1;
				if (builder.charAt(pos) == ' ') {
					int end = next;
					while (end < builder.length() && builder.charAt(end) == ' ') {
						end++;
					}
					int run = end - next;
					if (run > 0) {
						builder.delete(pos, pos + run);
					}
				}
				pos = next;
			}
			if (builder.length() > 0 && builder.charAt(0) == ' ') {
				builder.delete(0, 1);
			}
			for (int i = 0; i < builder.length() - 1; i++) {
				int next = i + 1;
				if (builder.charAt(i) == '\n' && builder.charAt(next) == ' ') {
					builder.delete(next, i + 2);
				}
			}
			if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
				builder.delete(builder.length() - 1, builder.length());
			}
			for (int i = 0; i < builder.length() - 1; i++) {
				int next = i + 1;
				if (builder.charAt(i) == ' ' && builder.charAt(next) == '\n') {
					builder.delete(i, next);
				}
			}
			if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
				builder.delete(builder.length() - 1, builder.length());
			}
			cueBuilder.e = region.c;
			cueBuilder.f = region.d;
			cueBuilder.g = region.e;
			cueBuilder.h = region.b;
			cueBuilder.l = region.f;
			cueBuilder.k = region.i;
			cueBuilder.j = region.h;
			cueBuilder.n = region.j;
			cues.add(cueBuilder.a());
		}
		return cues;
	}

	public final void buildServerList() throws JSONException {
		ArrayList servers = (ArrayList) this.tertiary;
		ArrayList matching = new ArrayList<>();
		ArrayList recommended = new ArrayList<>();
		SharedPreferences preferences = (SharedPreferences) this.cache;
		Context activity = (OpenVPNExpertClientActivity) this.source;
		String protocol = preferences.getString(activity.getString(R.string.vpn_proto), activity.getString(R.string.protocol_tcp));
		String connectionMethod = preferences.getString("misc_connection_method", "DEFAULT");
		String clientCountry = ((SharedPreferences) this.secondary).getString("client_country_code", "");
		BluetoothState resources = (BluetoothState) this.primary;
		ResourceDatabase database = (ResourceDatabase) resources.database;
		Context resourceContext = (OpenVPNExpertClientActivity) resources.context;
		String payloadType = resourceContext.getString(R.string.resources_payload);
		database.getClass();
		String payload = TextCodec.decode(ResourceDatabase.getResource(payloadType).getString(resourceContext.getString(R.string.data)));
		JSONArray entries = new JSONArray(payload);
		ArrayList ordered = new ArrayList<>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			String networkCode = entry.getString("network_code");
			String networkCountry = entry.getString("network_country_code");
			String method = entry.getString("method");
			if (networkCode.equals("MISC") && !connectionMethod.equals("DEFAULT")) {
				entry.put("method", connectionMethod);
				method = connectionMethod;
			}
			if (networkCountry.isEmpty() || clientCountry.isEmpty() || networkCountry.equals(clientCountry)) {
				if (!protocol.equals(activity.getString(R.string.protocol_udp)) || networkCode.equals(activity.getString(R.string.direct_payload)) || method.equals(activity.getString(R.string.ssl))) {
					matching.add(entry);
					if (entry.optBoolean("recommended")) {
						recommended.add(entry);
					}
				}
			}
		}
		if (!recommended.isEmpty()) {
			ordered.add(new JSONObject().put("name", "GROUP").put("network_code", "RECOMMENDED").put("network_color", ""));
			Iterator iterator = recommended.iterator();
			while (iterator.hasNext()) {
				JSONObject entry = (JSONObject) iterator.next();
				JSONObject copy = new JSONObject(entry.toString());
				copy.put("name", copy.optString("network_code") + " - " + copy.optString("name"));
				ordered.add(copy);
			}
		}
		ordered.addAll(matching);
		ArrayList seenGroups = new ArrayList<>();
		ArrayList grouped = new ArrayList<>();
		Iterator iterator = ordered.iterator();
		while (iterator.hasNext()) {
			JSONObject entry = (JSONObject) iterator.next();
			if (entry.getString("name").equals("GROUP")) {
				grouped.add(entry);
			} else if (entry.optBoolean("recommended")) {
				grouped.add(entry);
			} else {
				String networkCode = entry.getString("network_code");
				String networkCountry = entry.getString("network_country_code");
				String networkColor = entry.getString(activity.getString(R.string.network_color));
				String groupKey = !networkCode.equals(activity.getString(R.string.direct_payload)) ? ab0.g(networkCountry, networkCode) : networkCode;
				if (!seenGroups.contains(groupKey)) {
					grouped.add(new JSONObject().put("name", "GROUP").put("network_code", networkCode).put("network_color", networkColor));
					seenGroups.add(groupKey);
				}
				grouped.add(entry);
			}
		}
		ordered.clear();
		ordered.addAll(grouped);
		ResourceDatabase resourceDatabase = (ResourceDatabase) resources.database;
		String filteredType = resourceContext.getString(R.string.filtered_payload);
		resourceDatabase.getClass();
		ResourceDatabase.deleteType(filteredType);
		String type = resourceContext.getString(R.string.filtered_payload);
		String data = TextCodec.encode(ordered.toString());
		ContentValues contentValues = new ContentValues();
		contentValues.put("version_code", Integer.valueOf(1));
		contentValues.put("version_name", (String) null);
		contentValues.put("type", type);
		contentValues.put("changelog", (String) null);
		contentValues.put("released_date", (String) null);
		contentValues.put("data", data);
		ResourceDatabase.database.insert("resources", null, contentValues);
		servers.clear();
		servers.addAll(ordered);
	}

	@Override
	public void onClick(View view) {
		ty4 slot = (ty4) this.cache;
		cx4 component = (cx4) ((s75) this.tertiary).e;
		xf5 first = (xf5) this.primary;
		sf5 second = (sf5) this.secondary;
		wc4 callback = (wc4) this.source;
		ay4 loader = new ay4(new vs4(component, second), null, 1);
		qu2 listener = new qu2(first, second, null);
		qi4 config = (qi4) component.z;
		pi4 request = new pi4(config.b, config.c, listener, loader);
		q35 pending = new q35(component, request);
		synchronized (slot) {
			slot.s = pending;
		}
		callback.c(request.a());
	}

	public void setValue(Object value, String key) {
		key.getClass();
		((LinkedHashMap) this.source).put(key, value);
		w82 observer = (w82) ((LinkedHashMap) this.secondary).get(key);
		if (observer != null) {
			observer.b(value);
		}
		w82 secondObserver = (w82) ((LinkedHashMap) this.cache).get(key);
		if (secondObserver != null) {
			secondObserver.b(value);
		}
	}

	public final qt2 collectDeviceInfo(boolean detailed) {
		Context context = (Context) ((WeakReference) this.primary).get();
		qt2 info = (qt2) this.source;
		tu2 store = (tu2) this.tertiary;
		String installKey = store.f;
		String installId = store.F(installKey, null);
		if (installId == null) {
			installId = UUID.randomUUID().toString();
			store.H(installKey, installId, true);
		}
		info.b = installId;
		try {
			((qt2) this.source).c = Settings.Secure.getString(context.getContentResolver(), "android_id");
		} catch (Throwable ignored) {
		}
		lg5 idTracker = new lg5(context, 28);
		tu2 trackerStore = (tu2) idTracker.A;
		Context trackerContext = (Context) ((WeakReference) idTracker.z).get();
		String trackedId;
		if (trackerContext == null) {
			trackedId = null;
		} else {
			long now = System.currentTimeMillis();
			long nextCheck = trackerStore.E(0L, trackerStore.w);
			trackedId = trackerStore.F(trackerStore.v, null);
			if (nextCheck == 0L || nextCheck <= now) {
				try {
					String currentId = w4.a(trackerContext).a;
					if (currentId != null && !currentId.equals(new String(new byte[]{}))
							&& !currentId.equals(trackedId)) {
						idTracker.f(new vs2(now, currentId));
						trackerStore.H(trackerStore.v, currentId, false);
						trackedId = currentId;
					}
				} catch (Throwable ignored) {
				}
				trackerStore.G(now + 86400000L, trackerStore.w, true);
			}
		}
		((qt2) this.source).d = trackedId;
		LinkedList history = new LinkedList<>();
		try {
			SecretKey key = (SecretKey) fr0.b((Context) ((WeakReference) idTracker.z).get()).s;
			if (key != null) {
				for (at2 entry : (List<at2>) ((hs2) idTracker.B).U()) {
					String id = new String(CipherUtils.decrypt(entry.a, key));
					long timestamp = Long.parseLong(new String(CipherUtils.decrypt(entry.b, key)));
					history.add(new vs2(timestamp, id));
				}
			}
		} catch (Throwable ignored) {
		}
		// Drops the latest entry that equals the current id.
		for (int i = history.size() - 1; i > -1; i--) {
			if (((vs2) history.get(i)).a.equals(trackedId)) {
				history.remove(i);
				break;
			}
		}
		((qt2) this.source).a = history;
		PermissionChecks permissions = (PermissionChecks) this.secondary;
		permissions.getClass();
		if (permissions.hasPermission(new String(new byte[]{}))) {
			try {
				Cursor cursor = context.getContentResolver().query(Uri.parse(new String(new byte[]{})), null, null, new String[]{}, null);
				if (cursor != null) {
					try {
						if (cursor.moveToFirst() && cursor.getColumnCount() > 1) {
							((qt2) this.source).e = Long.toHexString(Long.parseLong(cursor.getString(1)));
						}
					} catch (Throwable th) {
						try {
							cursor.close();
						} catch (Throwable th2) {
							th.addSuppressed(th2);
						}
						throw th;
					}
				}
				if (cursor != null) {
					cursor.close();
				}
			} catch (Throwable ignored) {
			}
		}
		String serial;
		serialLookup: {
			int sdk;
			try {
				sdk = Build.VERSION.SDK_INT;
				if (sdk <= 28) {
					if (sdk <= 26) {
						serial = Build.SERIAL;
					} else if (((PermissionChecks) this.secondary).hasAccessPermission()) {
						serial = Build.getSerial();
					} else {
						serial = "unknown";
					}
					break serialLookup;
				}
				if (((TelephonyManager) context.getSystemService("phone")).hasCarrierPrivileges()) {
					serial = Build.getSerial();
				} else {
					serial = "unknown";
				}
			} catch (Throwable th) {
				serial = "unknown";
				break serialLookup;
			}
			try {
				if (rp2.s((RoleManager) context.getSystemService("role"))) {
					serial = Build.getSerial();
				}
				if (sdk > 30 && ((DevicePolicyManager) context.getSystemService("device_policy")).isDeviceOwnerApp(context.getPackageName())) {
					serial = Build.getSerial();
				}
			} catch (Throwable ignored) {
			}
		}
		if (!serial.equals("unknown")) {
			((qt2) this.source).f = serial;
		}
		qt2 timeInfo = (qt2) this.source;
		long now = System.currentTimeMillis();
		tu2 timeStore = (tu2) this.tertiary;
		long expiry = timeStore.E(0L, timeStore.h);
		String cachedValue = timeStore.F(timeStore.g, null);
		if (cachedValue != null && expiry > now) {
			timeInfo.g = cachedValue;
		} else {
			try (nt2 client = new nt2(0)) {
				String fetched = timeInfo.g = client.f();
				timeStore.H(timeStore.g, fetched, false);
				timeStore.G(302400000L + now, timeStore.h, true);
			} catch (Throwable th) {
				timeStore.G(now + 86400000L, timeStore.h, true);
			}
		}
		qt2 deviceInfo = (qt2) this.source;
		deviceInfo.i = context == null ? "" : context.getApplicationInfo().packageName;
		Context nameContext = (Context) ((WeakReference) this.primary).get();
		String versionName = null;
		try {
			versionName = nameContext.getPackageManager().getPackageInfo(nameContext.getApplicationInfo().packageName, 0).versionName;
		} catch (Throwable ignored) {
		}
		Context codeContext = (Context) ((WeakReference) this.primary).get();
		long versionCode = -1L;
		try {
			PackageInfo packageInfo = codeContext.getPackageManager().getPackageInfo(codeContext.getApplicationInfo().packageName, 0);
			if (Build.VERSION.SDK_INT > 27) {
				versionCode = packageInfo.getLongVersionCode();
			} else {
				versionCode = packageInfo.versionCode;
			}
		} catch (Throwable ignored) {
		}
		if (versionName != null && !versionName.trim().isEmpty()) {
			deviceInfo.j = versionName;
		}
		if (versionCode > 0L) {
			deviceInfo.s = versionCode;
		}
		int sdkInt = deviceInfo.t = Build.VERSION.SDK_INT;
		deviceInfo.k = Build.MODEL;
		deviceInfo.l = Build.MANUFACTURER;
		// Command output first, then file contents, then a system property.
		File firstBinary = new File(new String(new byte[]{}));
		File secondBinary = new File(new String(new byte[]{}));
		String systemDetails = null;
		if (firstBinary.exists() && firstBinary.canExecute() || secondBinary.exists() && secondBinary.canExecute()) {
			try {
				String[] command = {new String(new byte[]{}), new String(new byte[]{45, 97})};
				Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
				ManagedProcess managed = new ManagedProcess(process);
				try {
					ScheduledThreadPoolExecutor timeoutExecutor = (ScheduledThreadPoolExecutor) managed.executor;
					TimeUnit unit = TimeUnit.MILLISECONDS;
					if (sdkInt > 25) {
						if (tc1.x(process, 500L)) {
							process.exitValue();
						}
					} else {
						timeoutExecutor.schedule(new ft2(0, managed), 500L, unit);
						process.waitFor();
						timeoutExecutor.shutdownNow();
					}
				} catch (Throwable th) {
					try {
						managed.destroyProcess();
					} catch (Throwable th2) {
						th.addSuppressed(th2);
					}
					throw th;
				}
				String output = null;
				try {
					String joined = null;
					try (InputStream stream = (BufferedInputStream) managed.connection;
							InputStreamReader reader = new InputStreamReader(stream);
							BufferedReader lineReader = new BufferedReader(reader)) {
						LinkedList lines = new LinkedList<>();
						while (true) {
							String line = lineReader.readLine();
							if (line == null) {
								break;
							}
							lines.add(line);
						}
						if (lines.size() > 0) {
							StringBuilder sb = new StringBuilder();
							Iterator iterator = lines.iterator();
							if (iterator.hasNext()) {
								Object next = iterator.next();
								while (true) {
									sb.append((CharSequence) next);
									if (!iterator.hasNext()) {
										break;
									}
									sb.append(":|:");
									next = iterator.next();
								}
							}
							joined = sb.toString();
						}
					}
					output = joined;
				} catch (Throwable ignored) {
				}
				managed.destroyProcess();
				systemDetails = output;
			} catch (Throwable ignored) {
			}
		}
		if (systemDetails == null) {
			File detailsFile = new File(new String(new byte[]{}));
			if (detailsFile.exists() && detailsFile.canRead()) {
				try {
					String joined = null;
					try (InputStream stream = new FileInputStream(detailsFile);
							InputStreamReader reader = new InputStreamReader(stream);
							BufferedReader lineReader = new BufferedReader(reader)) {
						LinkedList lines = new LinkedList<>();
						while (true) {
							String line = lineReader.readLine();
							if (line == null) {
								break;
							}
							lines.add(line);
						}
						if (lines.size() > 0) {
							joined = IntMixer.q(lines);
						}
					}
					systemDetails = joined;
				} catch (Throwable ignored) {
				}
			}
		}
		if (systemDetails != null && !systemDetails.trim().isEmpty()) {
			deviceInfo.m = systemDetails;
		} else {
			String property = System.getProperty(new String(new byte[]{}), null);
			if (property != null && !property.trim().isEmpty()) {
				deviceInfo.m = property;
			}
		}
		try {
			Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
			deviceInfo.n = locale.getDisplayLanguage(Locale.ENGLISH);
			deviceInfo.o = locale.toLanguageTag();
		} catch (Throwable ignored) {
		}
		deviceInfo.r = Build.VERSION.RELEASE;
		try {
			deviceInfo.p = Build.ID;
		} catch (Throwable ignored) {
		}
		try {
			deviceInfo.q = Build.getRadioVersion();
		} catch (Throwable ignored) {
		}
		try {
			deviceInfo.u = Settings.Global.getInt(context.getContentResolver(), "auto_time") == 1;
			deviceInfo.v = Settings.Global.getInt(context.getContentResolver(), "auto_time_zone") == 1;
		} catch (Throwable ignored) {
		}
		try {
			context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
			BatteryManager batteryManager = (BatteryManager) context.getSystemService("batterymanager");
			deviceInfo.L = batteryManager.isCharging();
			deviceInfo.M = batteryManager.getIntProperty(4);
		} catch (Throwable ignored) {
		}
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 4096);
			String[] requestedPermissions = packageInfo.requestedPermissions;
			int[] requestedPermissionsFlags = packageInfo.requestedPermissionsFlags;
			if (requestedPermissions.length == requestedPermissionsFlags.length) {
				HashMap granted = new HashMap<>();
				for (int i = 0; i < requestedPermissions.length; i++) {
					granted.put(requestedPermissions[i], (requestedPermissionsFlags[i] & 2) == 2);
				}
				deviceInfo.N = granted;
			}
		} catch (Throwable ignored) {
		}
		deviceInfo.F = us0.b();
		deviceInfo.G = Debug.isDebuggerConnected();
		try {
			deviceInfo.H = Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 0) == 1
					|| Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 1;
		} catch (Throwable ignored) {
		}
		try {
			deviceInfo.J = Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 0) == 1;
		} catch (Throwable ignored) {
		}
		Intent stickyIntent = null;
		try {
			stickyIntent = context.registerReceiver(null, new IntentFilter(new String(new byte[]{})));
		} catch (Throwable ignored) {
		}
		if (stickyIntent != null) {
			try {
				BaseBundle extras = stickyIntent.getExtras();
				if (extras != null) {
					String extraKey = new String(new byte[]{});
					try {
						deviceInfo.I = extras.getBoolean(extraKey, false);
					} catch (Throwable ignored) {
					}
				}
			} catch (Throwable ignored) {
			}
			try {
				us0.a(stickyIntent);
			} catch (Throwable ignored) {
			}
		}
		qt2 connectionInfo = (qt2) this.source;
		try {
			connectionInfo.E = ((LocationManager) context.getSystemService("location")).isProviderEnabled("gps");
		} catch (Throwable ignored) {
		}
		connectionInfo.K = -1;
		try {
			connectionInfo.K = isVpnActive(context) ? 1 : 0;
		} catch (Throwable ignored) {
		}
		if (detailed) {
			((qt2) this.source).x = Arrays.asList(Build.SUPPORTED_ABIS);
			qt2 dnsInfo = (qt2) this.source;
			Reference contextReference = new WeakReference<>(context);
			ArrayList dnsServers = new ArrayList<>();
			Context dnsContext = (Context) contextReference.get();
			if (dnsContext != null) {
				try {
					ConnectivityManager connectivityManager = (ConnectivityManager) dnsContext.getSystemService("connectivity");
					if (connectivityManager != null) {
						for (Network network : connectivityManager.getAllNetworks()) {
							NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
							if (networkInfo != null && networkInfo.isConnected()) {
								LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
								if (linkProperties != null) {
									for (InetAddress inetAddress : linkProperties.getDnsServers()) {
										String hostAddress = inetAddress.getHostAddress();
										if (hostAddress != null && !hostAddress.isEmpty() && !dnsServers.contains(hostAddress)) {
											dnsServers.add(hostAddress);
										}
									}
								}
							}
						}
					}
				} catch (Throwable ignored) {
				}
			}
			dnsInfo.y = dnsServers;
			JSONArray services = new JSONArray();
			try {
				for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
					if (runningServiceInfo.service.getClassName() != null) {
						String className = runningServiceInfo.service.getClassName();
						if (className != null && className.trim().length() > 0) {
							String serviceName = runningServiceInfo.service.getClassName();
							services.put(Base64.encodeToString(serviceName.getBytes(), 2));
						}
					}
				}
			} catch (Throwable ignored) {
			}
			((qt2) this.source).O = services;
			PermissionChecks accountPermissions = (PermissionChecks) this.secondary;
			accountPermissions.getClass();
			if (accountPermissions.hasPermission(PermissionChecks.a(new String(new byte[]{})))) {
				JSONArray accountList = new JSONArray();
				try {
					Account[] accounts = AccountManager.get(context).getAccounts();
					if (accounts != null) {
						for (Account account : accounts) {
							JSONObject accountJson = new JSONObject();
							String nameKey = new String(new byte[]{});
							String name = account.name;
							accountJson.put(nameKey, Base64.encodeToString(name.getBytes(), 2));
							accountJson.put(new String(new byte[]{}), account.type);
							accountList.put(accountJson);
						}
						((qt2) this.source).P = accountList;
					}
				} catch (Throwable ignored) {
				}
			}
			try {
				((qt2) this.source).Q = new q74(context).h();
			} catch (Throwable ignored) {
			}
		}
		return (qt2) this.source;
	}

	@Override
	public final void onStart() {
	}

	public final boolean isVpnActive(Context context) throws SocketException {
		if (((PermissionChecks) this.secondary).hasLocationPermission()) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
				return networkCapabilities != null && networkCapabilities.hasTransport(4);
			} catch (Throwable ignored) {
			}
		}
		Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
		while (networkInterfaces.hasMoreElements()) {
			NetworkInterface networkInterface = networkInterfaces.nextElement();
			if (networkInterface.isUp()) {
				String name = networkInterface.getName().toLowerCase();
				if (!name.contains(new String(new byte[]{}))
						&& !name.contains(new String(new byte[]{}))
						&& !name.contains(new String(new byte[]{}))) {
					continue;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void enqueueDefault(ty ty) {
		try {
			((LinkedBlockingQueue) this.cache).put(createDefaultRequest());
		} catch (InterruptedException ignored) {
		}
	}

	@Override
	public final Object get() {
		switch (this.mode) {
			case 0:
				return new w80((Executor) ((qs1) this.source).get(), (wc1) ((qs1) this.primary).get(), (o47) ((lg5) this.tertiary).get(), (sz1) ((qs1) this.secondary).get(), (sz1) ((qs1) this.cache).get());
			case 2:
				return new zw1((ce2) ((ps1) this.source).get(), (fk0) ((ps1) this.primary).get(), (oe) ((ps1) this.secondary).get(), (bx1) ((ps1) this.cache).get(), (p42) ((ps1) this.tertiary).get());
			default:
				return new z32((yj0) ((uw0) this.source).s, (fk0) ((ps1) this.primary).get(), (g42) ((ps1) this.secondary).get(), (jg0) ((ps1) this.cache).get(), (f10) ((ps1) this.tertiary).get());
		}
	}

	@Override
	public final void drainQueue() {
		LinkedBlockingQueue queue = (LinkedBlockingQueue) this.cache;
		HandlerThread handlerThread = (HandlerThread) this.tertiary;
		mv2 service = null;
		try {
			if (false) {
				throw (DeadObjectException) null;
			}
			service = (mn5) ((jn5) this.source).l();
		} catch (IllegalStateException | DeadObjectException ignored) {
		}
		if (service != null) {
			try {
				try {
					kn5 request = new kn5(1, (String) this.primary, (String) this.secondary);
					Parcel data = service.N0();
					tr3.c(data, request);
					Parcel reply = service.s1(data, 1);
					ln5 response = (ln5) tr3.b(reply, ln5.CREATOR);
					reply.recycle();
					if (response.z == null) {
						try {
							byte[] bytes = response.A;
							qn6 registry = qn6.a;
							int version = an6.a;
							response.z = xm3.A0(bytes, qn6.b);
							response.A = null;
						} catch (zziet | NullPointerException e) {
							throw new IllegalStateException(e);
						}
					}
					response.a();
					queue.put(response.z);
				} catch (Throwable th) {
					try {
						queue.put(createDefaultRequest());
					} catch (InterruptedException ignored) {
					}
				}
			} finally {
				release();
				handlerThread.quit();
			}
		} else {
			enqueueOnError(0);
			release();
			handlerThread.quit();
		}
	}

	@Override
	public final void enqueueOnError(int i) {
		try {
			((LinkedBlockingQueue) this.cache).put(createDefaultRequest());
		} catch (InterruptedException ignored) {
		}
	}

	public final ListenableFuture fetchSignals(String url) {
		DeliveryStatus deliveryStatus = DeliveryStatus.PERMANENT_FAILURE;
		if (url != null) {
			ew3 emptyCheck = iw3.g;
			if (!(Boolean) wo3.e.c.a(emptyCheck) || !url.isEmpty()) {
				try {
					return fetchWithDelay(0L, url, 1);
				} catch (RejectedExecutionException | NullPointerException e) {
					return oy6.b(deliveryStatus);
				}
			}
		}
		return oy6.b(deliveryStatus);
	}

	public final ListenableFuture fetchWithDelay(long delay, String url, int attempt) {
		bc7 config = (bc7) this.source;
		if (attempt > config.a) {
			sj5 buffer = (sj5) this.cache;
			if (buffer != null && config.d) {
				AppComponents.INSTANCE.clock.getClass();
				long now = System.currentTimeMillis();
				nb0 entry = new nb0(2, now, "", url);
				v45 pending = buffer.a;
				pending.getClass();
				pending.a(new j04(8, pending, entry));
				return oy6.b(DeliveryStatus.BUFFERED);
			}
			return oy6.b(DeliveryStatus.RETRIABLE_FAILURE);
		}
		String target = url;
		ew3 appendAttempt = iw3.F9;
		if ((Boolean) wo3.e.c.a(appendAttempt)) {
			Uri uri = Uri.parse(url);
			String encodedQuery = uri.getEncodedQuery();
			Uri.Builder builder = uri.buildUpon().clearQuery();
			builder.appendQueryParameter("", Integer.toString(attempt));
			String base = String.valueOf(builder.build());
			int capacity = base.length() + 1 + String.valueOf(encodedQuery).length();
			target = ab0.i(new StringBuilder(capacity), base, "&", encodedQuery);
		}
		rj5 retry = new rj5(this, attempt, delay, url);
		f56 executor = (f56) this.secondary;
		if (delay == 0L) {
			return oy6.i(executor.d(new qj5(this, target, 1)), retry, executor);
		}
		qj5 task = new qj5(this, target, 0);
		executor.getClass();
		j56 future = new j56(task);
		ScheduledFuture scheduled = executor.A.schedule(future, delay, TimeUnit.MILLISECONDS);
		return oy6.i(new d56(future, scheduled), retry, executor);
	}

	public final DeliveryStatus generateToken(String url) {
		ft7 sender = (ft7) this.primary;
		ew3 enabledFlag = iw3.X9;
		wo3 flags = wo3.e;
		boolean enabled = (Boolean) flags.c.a(enabledFlag);
		String token = null;
		if (enabled) {
			ih4 provider = (ih4) this.tertiary;
			if (provider != null) {
				AppComponents components = AppComponents.INSTANCE;
				if (components.sessionStore.F(url) || components.sessionStore.G(url)) {
					ym6 signer = provider.c;
					if (signer != null) {
						token = Base64.encodeToString(signer.b(), 10);
					}
					HashMap headers = new HashMap<>();
					if (token != null) {
						ew3 headerName = iw3.Y9;
						headers.put((String) flags.c.a(headerName), token);
					}
					return sender.a(url, headers);
				}
			}
		}
		return sender.a(url, null);
	}
}
