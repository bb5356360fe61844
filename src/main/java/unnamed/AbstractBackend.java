/*
 * Holds one backend object whose type is fixed when the instance is built, and each concrete
 * method casts it to the type it needs. Ad request data serves targeting, extras and content URLs,
 * a custom annotation finder serves annotation expansion, a PendingResult serves buildFuture, a
 * ConcurrentHashMap serves getOrCompute and an AppComponent serves flush. A method called on an
 * instance built for a different backend fails with ClassCastException. The annotation methods
 * grow an AnnotationCollector by adding each annotation and, for bundle annotations, the
 * annotations declared on its type, skipping Target and Retention.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBackend
		implements ComponentProvider
{
	public final Object backend;
	
	public static final AnnotationMap[] EMPTY_ANNOTATION_MAPS = { };
	
	public static final Annotation[] EMPTY_ANNOTATIONS = { };
	
	/**
	 * Kind 7 builds a PendingResult, 8 a plain Object, 9 a Monitor and 11 a ConcurrentHashMap.
	 * Every other kind, 10 included, builds AdRequestData and seeds its test devices with one
	 * entry, which withExtras may remove later.
	 */
	public AbstractBackend(int kind)
	{
		switch(kind)
		{
		case 7:
			backend = new PendingResult(1, this);
			return;
		case 8:
			backend = new Object();
			return;
		case 9:
			backend = new Monitor();
			return;
		case 11:
			backend = new ConcurrentHashMap<>();
			return;
		default:
			AdRequestData data = new AdRequestData();
			backend = data;
			((HashSet) data.testDevices).add("");
			return;
		}
	}
	
	/**
	 * Both branches measure against elapsedRealtime in milliseconds. Newer platforms give
	 * milliseconds directly, while older ones give nanoseconds, which are divided down: a stamp of
	 * 5,000,000,000 ns becomes 5000 ms, and with elapsedRealtime at 8000 the formatter receives
	 * 3000.
	 */
	public static String getCellAge(CellInfo info)
	{
		if(Build.VERSION.SDK_INT > 29)
			return TimeFormatter.formatElapsed
			(SystemClock.elapsedRealtime() - info.getTimestampMillis());
		else
			return TimeFormatter.formatElapsed
			(SystemClock.elapsedRealtime()
					- (info.getTimeStamp() / 1000000));
	}
	
	/**
	 * Static, so every instance shares one value, which is read and written inside getDigest under
	 * that instance's backend monitor.
	 */
	public static MessageDigest digest;

	// Creates the shared digest lazily, trying up to twice.
	public MessageDigest getDigest()
	{
		synchronized(backend)
		{
		    MessageDigest digest1 = digest;
		    // Once a digest exists it is returned without another lookup.
		    if(digest1 != null)
		        return digest1;

		    // Both attempts run even when the first succeeds, and a later success replaces the
		    // earlier one; if both throw, digest keeps its previous value, null on first use, and
		    // that is returned.
		    for (int i = 0; i < 2; i++) {
		        try {
		            digest = MessageDigest.getInstance("");
		        }
		        catch (NoSuchAlgorithmException e) { /* intentionally empty */ }
		    }
		    return digest;
		}
	}
	
	public void logInternalError(RuntimeException e, LogData event)
	{
		Log.e("AbstractAndroidBackend","Internal logging error",e);
	}
	
	@Override
	public TaskRunner getBackend()
	{
		throw null;
	}

	@Override
	public Config getConfig()
	{
		throw null;
	}

	@Override
	public RequestInfo getRequest()
	{
		throw null;
	}

	@Override
		public Settings getSettings()
		{
			throw null;
		}

	@Override
	public Context getContext()
	{
		throw null;
	}
	
	/**
	 * The value is stored in the custom targeting bundle whether or not it contains a comma. A
	 * comma only adds a warning first, so "a,b" is logged and then stored unchanged, while a null
	 * or empty value is stored with no warning.
	 */
	public void addParameter(String param,String value)
	{
		if (TextUtils.isEmpty(value) || !value.contains(",")) {
			((Bundle)((AdRequestData)backend).customTargeting).putString(param, value);
			return; // short circuit
		}
		// Presizes the builder for the value plus the fixed warning text.
		int length = value.length();
		AdLog.warn(
				new StringBuilder(length + 108)
				.append("Value ")
				.append(value)
				.append(" contains invalid character ',' (comma). The server "
						+ "will parse it as a list of comma-separated values.")
				.toString());
		((Bundle)((AdRequestData)backend).customTargeting).putString(param, value);
	}
	
	/**
	* Sets the AdMob network extras bundle to include in the ad request.
	*/
	public AbstractBackend withExtras(Bundle extras) {
		// The extras go into networkExtras under the AdMobAdapter class name. When their
		// "_emulatorLiveAds" flag is true, the test-device entry seeded by the default constructor
		// is removed. The result is whatever the subclass's copy returns, not this instance.
		AdRequestData data = (AdRequestData) backend;
		((Bundle) data.networkExtras).putBundle(AdMobAdapter.class.getName(), extras);
		if (AdMobAdapter.class.equals(AdMobAdapter.class)
				&& extras.getBoolean("_emulatorLiveAds")) {
			((HashSet) data.testDevices).remove(""); }
		return copy();
	}
	
	public abstract AbstractBackend copy();

	/**
	 * add is reassigned each time because it returns the collector to continue with; bundle
	 * annotations are expanded right after they are added, so the final order mirrors the input
	 * order.
	 */
	public AnnotationCollector addAnnotations(
			AnnotationCollector annotations,
			Annotation[] annotations2)
	{
		for(Annotation annotation : annotations2)
		{
			annotations = annotations.add(annotation);
			if(((CustomAnnotationFinder)backend).isAnnotationBundle(annotation))
				annotations = addAnnotationMeta(annotations,annotation);
		}
		
		return annotations;
	}
	
	/**
	 * Same expansion as addAnnotations, starting from the empty collector.
	 */
	public AnnotationCollector processAnnotations(Annotation[] annotations)
	{
		final int length = annotations.length;
		AnnotationCollector result = AnnotationCollectors.EMPTY;
		for (int i = 0; i < length; ++i)
		{
			final Annotation annotation = annotations[i];
			result = result.add(annotation);

			if(((CustomAnnotationFinder)backend).isAnnotationBundle(annotation))
				result = addAnnotationMeta(result,annotation);
		}
	
		return result;
	}
	
	/**
	 * Unlike addAnnotations, annotations already present are skipped, so the same annotation is
	 * never expanded twice. For a bundle annotation, this method walks the first level of
	 * meta-annotations itself and hands deeper bundles to addAnnotationMeta.
	 */
	public AnnotationCollector processAnnotationsWithMeta
	(AnnotationCollector annotations,
	 Annotation[] annotations2)
	{
		final CustomAnnotationFinder ref = (CustomAnnotationFinder)backend;
		
		for (Annotation declaredAnnotation : annotations2)
		{
			if (annotations.isPresent(declaredAnnotation)) {
				continue;
			}
			
			annotations = annotations.add(declaredAnnotation);
			
			if(!ref.isAnnotationBundle(declaredAnnotation))
			{
				continue;
			}
			
			for (Annotation annotation : ClassUtils.findClassAnnotations(declaredAnnotation.annotationType()))
			{
				if (annotation instanceof Target
						|| annotation instanceof Retention
						|| annotations.isPresent(annotation)) {
					continue;
				}
				
				annotations = annotations.add(annotation);
				
				if (ref.isAnnotationBundle(annotation)) {
					
					annotations = addAnnotationMeta(annotations,annotation);
				}
			}
		}
		
		return annotations;
	}
	
	/**
	 * Recursive: a bundle meta-annotation is added before it is expanded and is only expanded when
	 * it is not yet present. If bundle A is annotated with bundle B and B with A, then A is
	 * already present when B's meta-annotations are read, and the recursion stops. Non-bundle
	 * meta-annotations are added without a presence check.
	 */
	public AnnotationCollector addAnnotationMeta
	(AnnotationCollector annotations,
	 Annotation eager)
	{
		for (Annotation a : ClassUtils.findClassAnnotations(eager.annotationType()))
		{
			final Annotation delayed = a;

			if (delayed instanceof Target || delayed instanceof Retention) {
				continue;
			}
			
			final boolean a2 = ((CustomAnnotationFinder) this.backend).isAnnotationBundle(delayed);
			if(a2)
			{
				if(!annotations.isPresent(delayed))
				{
					annotations =
						addAnnotationMeta(annotations.add(delayed),delayed);
				}
			}
			else
			{
				annotations = annotations.add(delayed);
			}
		}
		
		return annotations;
	}
	
	public Map getExtras()
	{
		// By default there are no extras, and the returned map is immutable.
		return Collections.emptyMap();
	}
	
	/**
	 * Rejects null, empty and over-long URLs before storing; a 512-character URL is accepted, and
	 * a 513-character one throws IllegalArgumentException with both lengths in the message.
	 */
	public void setContentUrl(String contentUrl) {
		Checks.checkNotNull(contentUrl, "Content URL must be non-null.");
		Checks.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
		final int length = contentUrl.length();
		Integer urlLength = length;
		if (length > 512)
			throw new IllegalArgumentException(String.format(
					"Content URL must not exceed %d in length.  Provided length was %d.",
					512,
					urlLength));
		((AdRequestData)backend).contentUrl = contentUrl;
	}
	
	public void setNeighboringContentUrls(ArrayList arrayList) {
		final ArrayList urls = (ArrayList)((AdRequestData)backend).neighboringContentUrls;
		
		// Clearing first makes the call replace the earlier list instead of appending to it.
		urls.clear();
		for(Object item : arrayList)
		{
			String NCU = (String) item;
			// Null or empty entries are dropped with a warning; a non-String element throws
			// ClassCastException at the cast above.
			if (TextUtils.isEmpty(NCU))
				AdLog.warn("neighboring content URL should not be null or empty");
			else
				urls.add(NCU);
		}
	}
	
	public abstract int getRetryCount();
	
	public abstract boolean isEnabled();
	
	public abstract void reset();

	public abstract void close();
	
	public abstract void recordEvent(LogData event);

	public abstract boolean isLoggable(Level level);

	public abstract void logEvent(int level, long time);

	public abstract EventRecorder getRecorder();
	
	public abstract EventTimer getTimer();
	
	public ListenableFuture buildFuture()
	{
		// Needs an instance built with kind 7, whose backend is the PendingResult.
		return FutureAdapter.INSTANCE.toFuture((PendingResult)backend);
	}
	
	/**
	 * Lock-free get-or-insert on the kind 11 map: the fast path returns an existing value;
	 * otherwise a fresh empty value is offered with putIfAbsent.
	 */
	public Object getOrCompute(CacheKey key,IndexedList indices)
	{
	
		final ConcurrentHashMap<CacheKey, Object> map = (ConcurrentHashMap<CacheKey, Object>)backend;
	    final Object value = map.get(key);
	    if(value != null)
	    {
	        return value;
	    }
	    
	    // createEmpty must not return null, since ConcurrentHashMap rejects null values with
	    // NullPointerException.
	    Object emptyEvent = createEmpty();
	    Object race = map.putIfAbsent(key, emptyEvent);
	    // Only the thread whose value was inserted releases the indices that hold Markers.DEFAULT;
	    // a losing thread discards its own empty value and returns the one already stored.
	    if(race == null)
	    {
	        // we won the race to add
	        for(int i = 0, length = indices.size(); i < length; ++i) {
	            if(Markers.DEFAULT.equals(indices.get(i))) {
	                indices.release(i);
	            }
	        }
	        
	        return emptyEvent;
	    }
	    else
	    {
	        // we lost
	        return race;
	    }
	}
	
	public abstract int getPriority();

	public abstract int getLimit();

	public abstract long getStartTime();

	public abstract long getElapsedTime();

	public abstract boolean isReady();

	public abstract int getCount();
	
	public abstract int getSize();
	
	public abstract int getLength();

	public abstract JSONObject toJson() throws JSONException;
	
	public abstract void mergeFrom(com.google.crypto.tink.shaded.protobuf.AbstractMessageLite a) throws InvalidAlgorithmParameterException;
	
	/**
	 * Supplies the placeholder value that getOrCompute inserts for a missing key.
	 */
	public abstract Object createEmpty();

	public abstract com.google.crypto.tink.shaded.protobuf.AbstractMessageLite applyOptions(com.google.crypto.tink.shaded.protobuf.AbstractMessageLite options);

	public abstract com.google.crypto.tink.shaded.protobuf.AbstractMessageLite parseFrom(ByteSequence data) throws InvalidProtocolBufferException;
	
	public abstract void clearState();

	public abstract long nextLong();

	public AbstractBackend(Object backend)
	{
		// Stores the object without any check, unlike the AppComponent constructor below.
		this.backend = backend;
	}
	
	public AbstractBackend(AppComponent backend) {
		Checks.checkPresent(backend);
		this.backend = backend;
	}

	public void flush() {
		AppComponent component = (AppComponent) backend;
		TaskRunner repository = component.taskRunner;
		// The task runner has to pass the initialization check before flush is forwarded to it.
		AppComponent.checkInitialized(repository);
		repository.flush();
	}
	
}
