/*
 * Records named events, each holding a boot-relative timestamp and the event it follows, and
 * reports them as text. addEvent appends under the lock, and buildReport drains the list into
 * comma-separated name.delta pairs. When a flag is set, buildReport also lists wall-clock times
 * grouped by shared predecessor. The params map starts with the action and ad format, and addParam
 * merges later values into it through per-name mergers.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Collects latency events and builds a report of the time between each event
 * and its predecessor.
 */
public final class LatencyTracker
{
	/**
	 * Appended by addEvent and emptied by buildReport, always under lock.
	 */
	public final LinkedList events = new LinkedList();
	
	/**
	 * Insertion-ordered, so the seeded action and ad_format keys come first.
	 */
	public final LinkedHashMap params = new LinkedHashMap();
	
	/**
	 * Guards both events and params.
	 */
	public final Object lock = new Object();

	/**
	 * Creates a tracker for the given ad format.
	 */
	public LatencyTracker(String formatName)
	{
		this.params.put("action", "make_wv");
		this.params.put("ad_format", formatName);
	}

	/**
	 * Returns an event with no name and no predecessor, usable as the previous argument of
	 * addEvent.
	 */
	public static final LatencyEvent createTimestamp()
	{
		AppComponents.INSTANCE.logger.getClass();
		return new LatencyEvent(SystemClock.elapsedRealtime(),null,null);
	}

	/**
	 * Adds an event that follows {@code previous}.
	 */
	public final void addEvent(LatencyEvent previous,long timestamp,String... eventParams)
	{
		synchronized(this.lock)
		{
			// Only the first of eventParams becomes the name; with no varargs this throws
			// ArrayIndexOutOfBoundsException.
			final LatencyEvent event = new LatencyEvent(timestamp,eventParams[0],previous);
			
			this.events.add(event);
		}
	}

	/** Builds a {@link LatencyReport}. */
	public final LatencyReport buildReport()
	{
		final boolean reportTimes = (Boolean)
				ClientSingletons.INSTANCE.flags.getValue(Flags.REPORT_EVENT_TIMES);
		
		StringBuilder sb = new StringBuilder();
		
		HashMap map = new HashMap();
		synchronized(this.lock)
		{
			final LinkedList<LatencyEvent> src = this.events;
			for(LatencyEvent event : src)
			{
				// references below cannot be modified
				final long time = event.timestamp;
				
				final String name = event.name;
				final LatencyEvent previous = event.previous;
				
				// Events with no predecessor or a non-positive timestamp add nothing. With a
				// predecessor at 1000 and an event "load" at 1250, "load.250," is appended.
				if(previous != null && time > 0)
				{
					final long delta = time - previous.timestamp;
					
					sb.append(name);
					sb.append('.');
					sb.append(delta);
					sb.append(',');
					
					if (reportTimes)
					{
						// Keyed by the predecessor's timestamp, so two events following the same
						// event are joined as "a+b". HashMap iteration order is unspecified, so
						// the groups may be emitted in any order.
						if(!map.containsKey(previous.timestamp))
						{
							map.put(
									previous.timestamp,
									new StringBuilder(name));
						}
						else
						{
							// chain events together
							((StringBuilder) map.get(previous.timestamp)).append('+').append(name);
						}
					}
				}
			}
			
			// Draining here means each event appears in exactly one report.
			this.events.clear();
			
			String eventTimes = null;
			
			if (!TextUtils.isEmpty(eventTimes)) {
				sb.append(eventTimes);
				}
			// remove the last delimiter
			else if (sb.length() > 0)
			{
				// Drops the trailing comma, turning "load.250," into "load.250".
				sb.setLength(sb.length() - 1);
			}
			
			StringBuilder sb2 = new StringBuilder();
			
			if (reportTimes)
			{
				for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
				{
					// chain events together
					sb2.append((CharSequence) entry.getValue());
					sb2.append('.');
					
					AppComponents components =
							AppComponents.INSTANCE;
					
					// convert elapsedRealtime() to currentTimeMillis()
					// ie. diff between real time and system time
					long elapsedTime = ((Long) entry.getKey()).longValue();
					
					components.logger.getClass();
					long nowMillis = System.currentTimeMillis();
					components.logger.getClass();
					long elapsedNow = SystemClock.elapsedRealtime();
					// Shifts a boot-relative time to wall-clock time: with elapsedTime 5000,
					// elapsedNow 8000 and nowMillis 1,000,000, the event time is 997,000.
					long eventTimeMillis = elapsedTime - elapsedNow + nowMillis;
					
					sb2.append(eventTimeMillis);
					sb2.append(',');
				}
				
				if (sb2.length() > 0) {
					sb2.setLength(sb2.length() - 1);
				}
				// Stays null when the flag is off, so the report then carries no event times.
				eventTimes = sb2.toString();
			}
			
			return new LatencyReport(sb.toString(), eventTimes);
		}
	}

	/**
	 * Merges the value into the parameter of the same name.
	 */
	public final void addParam(String paramName,String paramValue)
	{
		// Null or empty values are ignored, and nothing is merged when no session source is
		// available.
		if (!TextUtils.isEmpty(paramValue))
		{
			SessionConfigSource source =
					AppComponents.INSTANCE.errorReporter.get();
			if(source != null)
			{
				synchronized(this.lock)
				{
					HashMap<String,ParamMerger> mergers = (HashMap<String,ParamMerger>)source.mergers;
					ParamMerger merger = (ParamMerger)mergers.get(paramName);
					if(merger == null)
					{
						// Names with no registered merger use the default one.
						merger = ParamMerger.DEFAULT;
					}
					
					String current = (String)this.params.get(paramName);
					final LinkedHashMap dst = this.params;
					// current is null the first time a name that was not seeded is added.
					String merged = merger.merge(current,paramValue);
					dst.put(paramName,merged);
				}
			}
		}
	}
}
