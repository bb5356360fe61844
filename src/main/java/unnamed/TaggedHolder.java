/*
 * One carrier type whose meaning is fixed by the constructor used: each constructor sets kind,
 * stores a payload of one specific type and gives count a role. Methods cast payload straight to
 * the type they need, so a method works only on an instance built by the matching constructor; any
 * other pairing fails with ClassCastException. A few callbacks (onFailure, dispatch, toString)
 * branch on kind instead. Growable buffers keep count as the number of used slots and the array
 * length as capacity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import app.V2rayService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import belvera.android.library.SystemAlarmService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import libv2ray.CoreCallbackHandler;

public final class TaggedHolder implements CleanupTask, CoreCallbackHandler, AsyncSupplier, ViewAction, JsonWritable, ResultSink, ResultListener, TaskContinuation
{
    public final int kind;
    /**
     * Its role depends on the constructor: a used length for the char and long buffers, the
     * largest value plus one in putValue, a service start id, a dialog theme, a sheet state, a
     * request id or a billing selector.
     */
    public int count;
    public Object payload;
    
    /**
     * Kind 13 needs exactly four ints and keeps the caller's array itself. Any other kind stores a
     * copy in an IntList, or IntList.EMPTY for null, so later changes to the caller's array do not
     * show through.
     */
    public TaggedHolder(final int count, final int kind, final int[] array) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                final int length = array.length;
                if (length == 4) {
                    this.count = count;
                    this.payload = array;
                    return;
                }
                // Any length other than four is rejected with IllegalArgumentException carrying
                // the bad length.
                final StringBuilder sb = new StringBuilder(StaticHelpers.sumCapacity(length, 44));
                final String prefix = TextCodec.decode("");
                final String suffix = TextCodec.decode("");
                throw new IllegalArgumentException(sb.append(prefix).append(length).append(suffix).toString());
            }
            default: {
                this.count = count;
                IntList list;
                if (array != null) {
                    list = new IntList(Arrays.copyOf(array, array.length), array.length);
                }
                else {
                    list = IntList.EMPTY;
                }
                this.payload = list;
                return;
            }
        }
    }
    
    public TaggedHolder(final ItemSource payload, final int count) {
        this.kind = 10;
        this.count = count;
        NullChecks.checkNotNull(payload);
        this.payload = payload;
    }
    
    /**
     * The two-handler form fixes count at 62; the one-handler form below takes count from its
     * caller.
     */
    public TaggedHolder(final StepHandler first, final StepHandler second) {
        this.kind = 8;
        this.count = 62;
        this.payload = new StepHandler[] { first, second };
    }
    
    public TaggedHolder(final int count, final StepHandler step) {
        this.kind = 8;
        this.count = count;
        this.payload = new StepHandler[] { step };
    }
    
    /**
     * Only kind 14 keeps count. Kind 16 preallocates count longs and the default builds an
     * IntVector from count; both leave count at 0 so it can track used slots.
     */
    public TaggedHolder(final int count, final int n) {
        this.kind = n;
        switch (n) {
            case 14: {
                this.payload = new WordHasher(8);
                this.count = count;
                break;
            }
            case 16: {
                this.payload = new long[count];
                break;
            }
            default: {
                this.payload = new IntVector(count);
                break;
            }
        }
    }
    
    public TaggedHolder(final ArrayList payload) {
        this.kind = 4;
        this.count = 0;
        this.payload = payload;
    }
    
    /**
     * Kind 5 starts an empty 128-char buffer for append2, and kind 11 a byte reader for
     * readVarint. Any other kind gets a one-element list holding null, with count 1.
     */
    public TaggedHolder(final char c, final int n) {
        this.kind = n;
        switch (n) {
            case 5: {
                this.payload = new char[128];
                return;
            }
            case 11: {
                this.payload = new ByteReader(8);
                return;
            }
            default: {
                this.count = 1;
                this.payload = Collections.singletonList(null);
                return;
            }
        }
    }
    
    public TaggedHolder(final int count, final Object payload, final int n) {
        this.kind = n;
        this.count = count;
        this.payload = payload;
    }
    
    /**
     * The theme is resolved once from 0 and kept in count for the dialog, then resolved again from
     * that result for the themed context the dialog parameters use.
     */
    public TaggedHolder(final Context context) {
        this.kind = 1;
        final int theme = AppAlertDialog.resolveTheme(context, 0);
        this.count = theme;
        this.payload = new DialogParams(new ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, theme)));
    }
    
    public TaggedHolder(final Object payload, final int count, final int n) {
        this.kind = n;
        this.payload = payload;
        this.count = count;
    }
    
    public TaggedHolder(final SystemAlarmService referent, final int count) {
        this.kind = 9;
        // The weak reference lets the service be collected while this holder still exists;
        // stopService then gets null.
        this.payload = new WeakReference<>(referent);
        this.count = count;
    }
    
    public TaggedHolder(final boolean b, final boolean b2, final boolean b3) {
        this.kind = 22;
        // count is 1 if any of the three flags is set and 0 only when all are false; payload stays
        // null.
        this.count = (!b && !b2 && !b3) ? 0 : 1;
    }
    
    private final void handleError(final Throwable t) {
    }
    
    public void putValue(final int index, final int value) {
        final IntVector vector = (IntVector)this.payload;
        final int size = vector.size;
        // Padding adds index - size + 1 entries. For example, size 2 and index 4 add three, giving
        // size 5, so index 4 is valid.
        if (index >= size) {
            // pad with -1 until the index exists
            for (int n = index - size; n >= 0; n--) {
                vector.add(-1);
            }
        }
        vector.set(index, value);
        // count keeps the largest stored value plus one, not the largest index; storing 7 at index
        // 0 raises count to 8.
        final int next = value + 1;
        if (this.count < next) {
            this.count = next;
        }
    }
    
    public void append2(final String s) {
        s.getClass();
        final int length = s.length();
        if (length == 0) {
            return;
        }
        // Capacity is ensured first because getChars writes at offset count and would run past the
        // old array.
        this.ensureCharCapacity(this.count, length);
        s.getChars(0, s.length(), (char[])this.payload, this.count);
        this.count += length;
    }
    
    public void appendAll(final long[] array) {
        final int count = this.count;
        final int n = array.length + count;
        final long[] payload = (long[])this.payload;
        // Grows to the larger of double the capacity and the exact need. For example, capacity 4,
        // count 3 and five new values give n = 8 and a new length of 8.
        if (n > payload.length) {
            final int length = payload.length;
            this.payload = Arrays.copyOf(payload, Math.max(length + length, n));
        }
        System.arraycopy(array, 0, (long[])this.payload, this.count, array.length);
        this.count = n;
    }
    
    public void appendZero() {
        final int count = this.count;
        final long[] payload = (long[])this.payload;
        // A full buffer doubles before the zero is written at count.
        if (count == payload.length) {
            this.payload = Arrays.copyOf(payload, count + count);
        }
        ((long[])this.payload)[this.count++] = 0L;
    }
    
    public AppAlertDialog buildDialog() {
        // Needs a holder built from a Context, whose count holds the resolved theme.
        final DialogParams params = (DialogParams)this.payload;
        final ContextThemeWrapper context = params.context;
        final AppAlertDialog dialog = new AppAlertDialog(context, this.count);
        final View customTitle = params.customTitleView;
        final DialogController controller = dialog.controller;
        ListAdapter listAdapter = null;
        // A custom title view replaces both the title text and the icon. Otherwise each is copied
        // only when set, and pushed to its view if that view already exists.
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        }
        else {
            final CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                final TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            final Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                final ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        final CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            final TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        final CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            // -1 and -2 match DialogInterface's ids for the positive and negative buttons.
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }
        final CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }
        // A list is inflated only when items or an adapter are given. Multi-choice builds its own
        // adapter; otherwise a supplied adapter wins over one built from items.
        if (params.items != null || params.adapter != null) {
            final ListView recycleListView = (ListView)params.inflater.inflate(controller.listLayout, null);
            if (params.isMultiChoice) {
                listAdapter = new MultiChoiceAdapter(params, context, controller.multiChoiceItemLayout, params.items, recycleListView);
            }
            else {
                int layout = controller.singleChoiceItemLayout;
                if (!params.isSingleChoice) {
                    layout = controller.listItemLayout;
                }
                final ListAdapter adapter = params.adapter;
                if (adapter != null) {
                    listAdapter = adapter;
                }
                else {
                    listAdapter = new CheckedItemAdapter(context, layout, android.R.id.text1, params.items);
                }
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            // A plain click listener takes precedence; the checkbox listener is attached only when
            // no plain click listener is set.
            if (params.onClickListener != null) {
                recycleListView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            else if (params.onCheckboxClickListener != null) {
                recycleListView.setOnItemClickListener(new MultiChoiceClickHandler(params, recycleListView, controller));
            }
            if (params.isSingleChoice) {
                // Choice modes 1 and 2 are AbsListView's single and multiple modes.
                recycleListView.setChoiceMode(1);
            }
            else if (params.isMultiChoice) {
                recycleListView.setChoiceMode(2);
            }
            controller.listView = recycleListView;
        }
        final View view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }
        // Every built dialog can be cancelled, including by a touch outside, and starts with no
        // cancel or dismiss listener; only a key listener is carried over.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        final DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }
    
    @Override
    public ListenableFuture call() {
        return ((AsyncLoader)this.payload).load(this.count);
    }
    
    public long getLongAt(final int i) {
        // The bounds check uses count, not the array length, so spare capacity is rejected too. A
        // bad index is reported and reads as 0.
        if (i >= 0 && i < this.count) {
            return ((long[])this.payload)[i];
        }
        StateLogger.report(CommonHelpers.joinIndexed(new StringBuilder(String.valueOf(i).length() + 24 + String.valueOf(this.count).length()), "Invalid index ", i, ", size is ", this.count));
        return 0L;
    }
    
    public String hashToBase64(final ArrayList list) {
        String s = "";
        final StringBuilder sb = new StringBuilder();
        for (int size = list.size(), i = 0; i < size; ++i) {
            sb.append(((String)list.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        // Lines are lower-cased, joined with newlines and split again. When every entry is empty
        // the text is only newlines, split drops the trailing empties, and an empty string is
        // returned.
        final String[] split = sb.toString().split("\n");
        if (split.length == 0) {
            return "";
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        // Flags 10 combine NO_WRAP and URL_SAFE, giving a single line of URL-safe Base64.
        final Base64OutputStream out = new Base64OutputStream(byteArrayOutputStream, 10);
        final int count = this.count;
        // count is the queue's initial capacity and must be at least 1, or PriorityQueue throws
        // IllegalArgumentException.
        final PriorityQueue queue = new PriorityQueue<>(count, new TaggedComparator(26));
        for (int i = 0; i < split.length; ++i) {
            final String[] words = WordTokenizer.splitWords(split[i], false);
            if (words.length != 0) {
                final int length = words.length;
                // A line shorter than six words is offered as one shingle of all its words.
                if (length < 6) {
                    RollingHash.offer(count, RollingHash.initialHash(words, length), RollingHash.joinWords(words, 0, length), length, queue);
                }
                else {
                    long hash = RollingHash.initialHash(words, 6);
                    RollingHash.offer(count, hash, RollingHash.joinWords(words, 0, 6), 6, queue);
                    // slide a six-word window along the line, updating the hash incrementally
                    for (int j = 1; j < words.length - 5; ++j) {
                        // An 8-word line yields windows starting at 0, 1 and 2; each step drops
                        // words[j - 1] and adds words[j + 5].
                        final int dropped = WordTokenizer.wordHash(words[j - 1]);
                        final int added = WordTokenizer.wordHash(words[j + 5]);
                        final String shingle = RollingHash.joinWords(words, j, 6);
                        final long power = RollingHash.power(5, 16785407L);
                        // Removes the dropped word's term scaled by power, multiplies the rest by
                        // 16785407 and reduces it by 1073807359. The modulus is added before
                        // subtracting to keep the difference from going negative.
                        final long shifted = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L * 16785407L % 1073807359L;
                        hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        RollingHash.offer(count, hash, shingle, words.length, queue);
                    }
                }
            }
        }
        // A PriorityQueue iterator walks heap order, not sorted order, so hashes are written in
        // that order.
        final Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            final ValuePair entry = (ValuePair)iterator.next();
            try {
                // Each entry's second element is hashed with the kind 14 WordHasher. A failed
                // write is logged and stops the remaining writes.
                out.write(((WordHasher)this.payload).computeHash(entry.second));
                continue;
            }
            catch (IOException ex) {
                AppLog.error("Error while writing hash to byteStream", ex);
            }
            break;
        }
        try {
            // Closing the Base64 stream flushes its last partial group, so this must come before
            // reading the byte stream.
            out.close();
        }
        catch (IOException ex2) {
            AppLog.error("HashManager: Unable to convert to Base64.", ex2);
        }
        try {
            byteArrayOutputStream.close();
            s = byteArrayOutputStream.toString();
        }
        catch (IOException ex3) {
            AppLog.error("HashManager: Unable to convert to Base64.", ex3);
        }
        return s;
    }
    
    /**
     * count carries the target sheet state, and the click is always reported as handled.
     */
    @Override
    public boolean onClick(final View view) {
        ((BottomSheetBehavior)this.payload).setState(this.count);
        return true;
    }
    
    @Override
    public void onFailure(final Throwable t) {
        // Kind 15 drops failures silently; every other kind passes them to the error reporter.
        switch (this.kind) {
            case 15: {
                break;
            }
            default: {
                AppComponents.INSTANCE.errorReporter.report("BufferingUrlPinger.attributionReportingManager", t);
                break;
            }
        }
    }
    
    @Override
    public long onEmitStatus(final long lng, final String s) {
        final Context context = (V2rayService)this.payload;
        // Only the start and stop messages are logged, the start one with count appended. Other
        // status text is ignored, and 0 is always returned.
        if (s.contains("Started successfully")) {
            LogBuffer.add(context.getApplicationContext(), "V2ray core started: " + this.count, "");
        }
        else if (s.contains("Core stopped")) {
            LogBuffer.add(context.getApplicationContext(), "V2ray core stopped", "");
        }
        return 0L;
    }
    
    @Override
    public Object handleRequest(final BundleWrapper task) {
        // When the task is ready, the current key bytes are written to its channel under request
        // id count and TRUE is returned; otherwise nothing is sent.
        if (task.isReady()) {
            final int count = this.count;
            final KeySource keySource = (KeyHandle)this.payload;
            final DataChannel channel = (DataChannel)task.getValue();
            final byte[] bytes = ((KeyData)keySource.current()).bytes();
            channel.getClass();
            final WriteRequest request = new WriteRequest(channel, bytes);
            request.requestId = count;
            request.execute();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
    
    // Runs 32 XTEA rounds over (count, value) keyed by the int[4] payload, then writes both words big-endian.
    public void packIntToBytes(final int value, final byte[] array) {
        int v0 = this.count;
        int v1 = value;
        int sum = 0;
        // sum starts at 0 and grows by a fixed step each pass, wrapping in int arithmetic. The
        // loop ends only when sum lands exactly on the terminal value, so the two constants must
        // stay paired. Each pass mixes v1 into v0 using key word sum & 3, then v0 into v1 using
        // key word (sum >>> 11) & 3, so the index stays within 0 to 3.
        while (sum != -64255200) {
            final int[] key = (int[])this.payload;
            v0 += ((v1 << 4 ^ v1 >>> 5) + v1) ^ (sum + key[sum & 3]);
            sum += 1340169305;
            v1 += (key[sum >>> 11 & 3] + sum) ^ ((v0 << 4 ^ v0 >>> 5) + v0);
        }
        // The shift pairs sign-extend each low byte, which the byte cast keeps as is. array[0..3]
        // therefore hold v0 and array[4..7] hold v1, big-endian, so array needs at least eight
        // slots.
        array[0] = (byte)(v0 >> 24);
        array[1] = (byte)((v0 >> 16 & 0xFF) << 24 >> 24);
        array[2] = (byte)((v0 >> 8 & 0xFF) << 24 >> 24);
        array[3] = (byte)((v0 & 0xFF) << 24 >> 24);
        array[4] = (byte)(v1 >> 24);
        array[5] = (byte)((v1 >> 16 & 0xFF) << 24 >> 24);
        array[6] = (byte)((v1 >> 8 & 0xFF) << 24 >> 24);
        array[7] = (byte)((v1 & 0xFF) << 24 >> 24);
    }
    
    public long readVarint(final MediaInput input) throws IOException {
        final ByteReader reader = (ByteReader)this.payload;
        input.readFully(reader.buffer, 0, 1, false);
        final int first = reader.buffer[0] & 0xFF;
        // The number of leading zero bits in the first byte is the count of extra bytes; that
        // marker bit is cleared and the rest is read big-endian. For example, 0x81 gives 1, and
        // 0x40 followed by 0x05 gives 5. 0x01 needs seven more bytes, so the buffer must hold
        // eight.
        if (first != 0) {
            // the position of the highest set bit gives the number of extra bytes
            int mask = 128;
            int extra = 0;
            while ((first & mask) == 0) {
                mask >>= 1;
                ++extra;
            }
            long value = first & ~mask;
            input.readFully(reader.buffer, 1, extra, false);
            for (int i = 0; i < extra; ++i) {
                value = (reader.buffer[i + 1] & 0xFF) + (value << 8);
            }
            this.count += extra + 1;
            return value;
        }
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and count is left
        // unchanged.
        return Long.MIN_VALUE;
    }
    
    public void recycle() {
        final CharArrayPool pool = CharArrayPool.INSTANCE;
        final char[] array = (char[])this.payload;
        pool.getClass();
        array.getClass();
        final int length = array.length;
        final int limit = PoolConfig.maxChars;
        // Pool size and deque are shared, so the check and update happen together under the pool
        // lock. An array that would bring the total to the limit or beyond is not kept.
        synchronized (pool) {
            final int total = pool.totalSize;
            if (length + total < limit) {
                pool.totalSize = total + array.length;
                pool.arrays.addLast(array);
            }
        }
    }
    
    @Override
    public void stopService() {
        try {
            // If the weak reference was cleared, get returns null and the resulting exception is
            // swallowed below.
            final SystemAlarmService systemAlarmService = ((WeakReference<SystemAlarmService>)this.payload).get();
            final int count = this.count;
            final LinkedList s = systemAlarmService.s;
            boolean b = false;
            // count is boxed here, so indexOf searches for that start id, while remove(index)
            // removes by position.
            final int index = s.indexOf(count);
            if (index > -1) {
                s.remove(index);
                if (s.isEmpty()) {
                    // stopSelfResult stops the service only if count is its latest start id. When
                    // it does not stop, or the id was not found, stopSelf is still called once no
                    // ids remain.
                    b = systemAlarmService.stopSelfResult(count);
                }
            }
            if (!b && s.isEmpty()) {
                systemAlarmService.stopSelf();
            }
        }
        catch (Throwable t) {
            // failures while stopping are ignored
        }
    }
    
    /**
     * Stops the service held in payload; startup has nothing to do, and both return 0.
     */
    @Override
    public long shutdown() {
        ((V2rayService)this.payload).stopSelf();
        return 0L;
    }
    
    @Override
    public long startup() {
        return 0L;
    }
    
    @Override
    public void dispatch(final Object o) {
        // Kind 15 records the description of count with the current time; any other kind delivers
        // the string through the ping request.
        switch (this.kind) {
            case 15: {
                final String code = StaticHelpers.describeCode(this.count);
                AppComponents.INSTANCE.logger.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                ((EventSink)((EventSinkHolder)this.payload).sink).record(currentTimeMillis, code);
                break;
            }
            default: {
                final PingRequest request = (PingRequest)this.payload;
                final String s = (String)o;
                final int count = this.count;
                final SourceConfig config = request.config;
                // An unqueued source sends at once. A queued one saves the string with count, the
                // time and the source id, then posts it to the store's runner.
                if (!config.queued) {
                    final SessionInfo session = request.session;
                    final SendOptions options = request.options;
                    session.send(s, config.settings, options, null);
                    break;
                }
                final PendingStore store = request.store;
                final String id = request.source.id;
                store.getClass();
                AppComponents.INSTANCE.logger.getClass();
                final RequestConfig requestConfig = new RequestConfig(count, System.currentTimeMillis(), id, s);
                final TaskRunner runner = store.runner;
                runner.getClass();
                runner.post(new IndexedTask(8, runner, requestConfig));
                break;
            }
        }
    }
    
    public String requestBillingOverride(final OverrideCallback callback) {
        // count selects the operation name: 2 launches a billing flow, 3 acknowledges, 4 consumes,
        // 5 checks a feature and 6 starts a connection; any other value queries product details.
        final BillingTestClient client = (BillingTestClient)this.payload;
        final int count = this.count;
        try {
            if (client.overrideService == null) {
                // With no service bound, the NullPointerException raised here is caught below and
                // takes the failure path.
                throw null;
            }
            final BillingOverrideService service = client.overrideService;
            final String packageName = client.context.getPackageName();
            String method;
            if (count != 2) {
                if (count != 3) {
                    if (count != 4) {
                        if (count != 5) {
                            if (count != 6) {
                                method = "QUERY_PRODUCT_DETAILS_ASYNC";
                            }
                            else {
                                method = "START_CONNECTION";
                            }
                        }
                        else {
                            method = "IS_FEATURE_SUPPORTED";
                        }
                    }
                    else {
                        method = "CONSUME_ASYNC";
                    }
                }
                else {
                    method = "ACKNOWLEDGE_PURCHASE";
                }
            }
            else {
                method = "LAUNCH_BILLING_FLOW";
            }
            final OverrideCallbackBinder binder = new OverrideCallbackBinder(callback);
            final BillingOverrideProxy proxy = (BillingOverrideProxy)service;
            final Parcel data = proxy.obtainData();
            data.writeString(packageName);
            data.writeString(method);
            final int version = ParcelUtil.version;
            data.writeStrongBinder(binder);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed. The data parcel is
                // recycled whether or not transact throws.
                proxy.remote.transact(1, data, null, 1);
            }
            finally {
                data.recycle();
            }
        }
        catch (Exception ex) {
            // Any failure is logged and answered with onResult(0); the returned label is the same
            // either way.
            client.logFailure(95, 28, BillingResults.ERROR_RESULT);
            BillingLog.warn("BillingClientTesting", "An error occurred while retrieving billing override.", ex);
            callback.onResult(0);
        }
        return "billingOverrideService.getBillingOverride";
    }
    
    public void ensureCharCapacity(final int n, final int extra) {
        final int required = extra + n;
        final char[] payload = (char[])this.payload;
        // Grows whenever the array cannot hold required chars plus one spare, to the larger of
        // twice n and required. For example, n 10, extra 8 and length 16 give required 18 and a
        // new length of 20.
        if (payload.length <= required) {
            final int n2 = n * 2;
            int n3;
            if (required < n2) {
                n3 = n2;
            }
            else {
                n3 = required;
            }
            this.payload = Arrays.copyOf(payload, n3);
        }
    }
    
    @Override
    public String toString() {
        final int kind = this.kind;
        int i = 0;
        switch (kind) {
            default: {
                return super.toString();
            }
            // Kind 12 names the major brand from count and each compatible brand in the IntList
            // payload.
            case 12: {
                final IntList brands = (IntList)this.payload;
                final ArrayList list = new ArrayList<Object>(brands.size);
                for (int j = i; j < brands.size; ++j) {
                    list.add(BoxTypes.nameOf(brands.get(j)));
                }
                final String major = BoxTypes.nameOf(this.count);
                final String string = list.toString();
                final StringBuilder sb = new StringBuilder(CapacityMath.plus(major.length() + 37, 1, string));
                sb.append("UnsupportedBrands{major=");
                sb.append(major);
                sb.append(", compatible=");
                sb.append(string);
                sb.append("}");
                return sb.toString();
            }
            // Kind 5 returns only the used chars, from 0 up to count.
            case 5: {
                return new String((char[])this.payload, i, this.count);
            }
        }
    }
    
    @Override
    public void writeJson(final JsonWriter jsonWriter) throws IOException {
        final int count = this.count;
        final Map map = (Map)this.payload;
        // The code from count is nested in params.firstline, and the map's entries follow inside
        // params.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(count);
        jsonWriter.endObject();
        JsonMapWriter.writeEntries(jsonWriter, map);
        jsonWriter.endObject();
    }
}
