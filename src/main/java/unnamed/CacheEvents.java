/*
 * Callbacks a caching task reports to, covering its life from start through progress to success or
 * failure, plus cache hit and miss notices for each entry.
 */
package unnamed;

import java.io.File;

public interface CacheEvents {

    interface CacheListener {
        void onStart();
        void onProgress(int progress);
        void onSuccess(File cachedFile);
        void onFail(final Exception e);
        void onFinish();
        void onCacheHit(int entry, File cachedFile);
        void onCacheMiss(int entry, File cachedFile);
    }
}
