/*
 * Performs one of four asynchronous steps against a DataStoreHandle, chosen by the kind fixed at
 * construction. The steps are returning the store's pending future under its lock, reading the
 * stored value, writing the input, or renaming a suffixed file onto a URI. Reads and writes find
 * their file through the store's URI future, while the rename step takes its URI from the input.
 * Every step hands back a ListenableFuture, so steps can be chained as transforms.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncStep implements AsyncTransform {
    public final int kind;
    public final DataStoreHandle store;

    public AsyncStep(DataStoreHandle store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final ListenableFuture apply(Object input) throws IOException {
        int kind = this.kind;
        DataStoreHandle store = this.store;
        switch (kind) {
            case 0:
                // The pending future is read under the store's lock, so the caller sees the value
                // last set by code that holds the same lock.
                synchronized (store.lock) {
                    return (ListenableFuture) store.pendingFuture;
                }
            case 1:
                // The synchronous read result is wrapped in an already completed future.
                return FutureUtils.immediate(store.read((Uri) FutureUtils.getDone((ListenableFuture) store.uriFuture)));
            case 2:
                store.write((Uri) FutureUtils.getDone((ListenableFuture) store.uriFuture), input);
                return CompletedFuture.NULL_RESULT;
            default: {
                Uri uri = (Uri) input;
                // The existence check and the rename source use this suffixed URI, and the rename
                // target is the input URI as given.
                Uri suffixedUri = uri.buildUpon().path(String.valueOf(uri.getPath()).concat("")).build();

                try {
                    FileStorage storage = (FileStorage) store.storage;
                    ResolvedUri resolved = storage.resolve(suffixedUri);
                    // The rename happens only if the suffixed file exists; otherwise nothing
                    // changes and the step still completes with the null result.
                    if (((StorageBackend) resolved.backend).exists((Uri) resolved.uri)) {
                        ResolvedUri from = storage.resolve(suffixedUri);
                        ResolvedUri to = storage.resolve(uri);
                        StorageBackend backend = (StorageBackend) from.backend;
                        // Backends are compared by identity, so both URIs must resolve to the same
                        // backend object.
                        if (backend != (StorageBackend) to.backend) {
                            throw new zzsk("Cannot rename file across backends");
                        }

                        backend.rename((Uri) from.uri, (Uri) to.uri);
                    }
                } catch (IOException e) {
                    // IOExceptions from resolve, exists or rename come back as a failed future
                    // rather than being thrown to the caller.
                    return FutureUtils.immediateFailed(e);
                }

                return CompletedFuture.NULL_RESULT;
            }
        }
    }
}
