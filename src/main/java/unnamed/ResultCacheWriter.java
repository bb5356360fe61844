/*
 * Callback that caches a successful result under a fixed key and then notifies a listener.
 */
package unnamed;

import java.util.HashSet;

public final class ResultCacheWriter implements ResultCallback {
    public final ResultListener listener;

    public final ResultStore store;

    public final String key;

    public ResultCacheWriter(ResultListener listener, ResultStore store, String key) {
        this.listener = listener;
        this.store = store;
        this.key = key;
    }

    @Override
    public final void onResult(ResultResponse response) {
        // Null responses and errors both leave the store unchanged.
        if (response == null) {
            return;
        }
        String content = response.content;
        // Insert, prune and notify happen under the store's monitor, so other code locking on
        // store never sees the new entry before pruning. Any earlier entry put under this key is
        // passed over by the new put.
        synchronized (store) {
            Long now = System.currentTimeMillis();
            HashSet set = new HashSet<>();
            CacheEntry entry = new CacheEntry(now, content, set);
            store.entries.put(key, entry);
            store.prune();
            store.notifyListener(listener);
        }
    }

    @Override
    public final void onError(String errorText) {}

}
