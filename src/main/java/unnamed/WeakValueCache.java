/*
 * Holds resources through weak references, keyed by ResultMarker, in a map guarded by this
 * object's lock. put wraps each value in a WeakEntry registered with the shared queue.
 * onEntryCollected later removes the key and, if the entry kept a resource, passes it to the
 * listener inside a new CachedResource. The constructor starts one background thread and gives it
 * this cache.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * 弱引用缓存。
 */
public final class WeakValueCache {

    public final HashMap<ResultMarker, WeakEntry> entries = new HashMap<ResultMarker, WeakEntry>();

    public final ReferenceQueue<CachedResource<?>> queue = new ReferenceQueue<>();

    public final ExecutorService executor;

    public ResourceReleaseListener listener;

    public WeakValueCache() {
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("glide-active-resources"));

        // The task starts during construction, while listener is still null.
        executor.execute(new ActivityActionRunnable(0, this));
    }

    public final synchronized void put(ResultMarker key, CachedResource<?> value) {
        WeakEntry entry = new WeakEntry(key, value, queue);
        // A replaced entry has its resource dropped and its reference cleared, so it no longer
        // points at the old value.
        WeakEntry removed = (WeakEntry) entries.put(key, entry);
        if (removed != null) {
            removed.resource = null;
            removed.clear();
        }
    }

    public static final class WeakEntry extends WeakReference<CachedResource<?>> {

        public LoadResult<?> resource;

        public final ResultMarker key;

        /**
         * Copied from the value's cacheable flag at creation. onEntryCollected reports an entry
         * only when this is true.
         */
        public final boolean retainResource;

        public WeakEntry(ResultMarker key, CachedResource<?> clearedResult, ReferenceQueue<CachedResource<?>> queue) {
            super(clearedResult, queue);

            AccessKeyStore.requireNonNull(key, "Argument must not be null");
            this.key = key;

            this.retainResource = clearedResult.cacheable;

            this.resource = null;
        }
    }

    public final void onEntryCollected(WeakEntry entry) {
        LoadResult<?> resource;
        synchronized (this) {
            entries.remove(entry.key);

            // Returns without notifying anyone unless the entry was cacheable and still holds a
            // resource.
            if (!entry.retainResource || entry.resource == null) {
                return;
            }

            resource = entry.resource;
        }

        // Built and reported outside the lock, so the listener runs without holding it. listener
        // must be set by this point.
        CachedResource<?> result =
                new CachedResource(resource, true, false, entry.key, listener);

        listener.onResourceReleased(entry.key, result);
    }
}
