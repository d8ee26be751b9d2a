/*
 * Cache, shared through getInstance, that lends reusable byte arrays from a size-keyed pool and
 * keeps markable input streams opened from URIs or file paths. Both pool methods lock on the pool,
 * so its size counts, grouped map and byte total change together, and putBytes trims the pool to
 * 4194304 bytes after each insert. Streams are stored under their URI string or path, replacing
 * any earlier one with that key.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageCache {

    public static ImageCache instance;

    public final HashSet<String> sourceKeys = new HashSet<>();

    public final ConcurrentHashMap<String, MarkableInputStream> streamCache = new ConcurrentHashMap<>();

    public final ByteArrayPool bytePool = new ByteArrayPool();

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * saw null from building two instances.
     */
    public static ImageCache getInstance() {
        ImageCache cache = instance;
        if (cache == null) {
            synchronized (ImageCache.class) {
                cache = instance;
                if (cache == null) {
                    instance = cache = new ImageCache();
                }
            }
        }
        return cache;
    }

    public final byte[] getBytes(int capacity) {
        ByteArrayPool pool = bytePool;
        Class arrayClass = byte[].class;
        Object buffer;
        synchronized (pool) {
            // ceilingKey gives the smallest pooled size at or above the request. Example: request
            // 1000, smallest pooled size 16384, pool holding 3000000 bytes: 4194304/3000000 is 1
            // and 16384 exceeds 8000, so the exact size 1000 is requested instead.
            Integer pooledSize = (Integer) pool.getSizes(arrayClass).ceilingKey(capacity);
            // a larger pooled array is reused only while the pool is not nearly full or it is at most 8 times the request
            boolean usePooledSize = pooledSize != null
                    && (pool.currentSize == 0 || 4194304 / pool.currentSize >= 2 || pooledSize <= capacity * 8);
            ByteArrayPool.KeyPool keyPool = pool.keyPool;
            buffer = pool.getForKey(usePooledSize ? keyPool.get(arrayClass, pooledSize) : keyPool.get(arrayClass, capacity));
        }
        return (byte[]) buffer;
    }

    public final void putBytes(byte[] buffer) {
        ByteArrayPool pool = bytePool;
        synchronized (pool) {
            Class arrayClass = buffer.getClass();
            ArrayTypeAdapter adapter = pool.getAdapter(arrayClass);
            int length = adapter.getArrayLength(buffer);
            int byteSize = adapter.getElementSizeInBytes() * length;
            // arrays larger than half of the pool are not kept
            if (byteSize > 2097152) {
                return;
            }
            ByteArrayPool.Key key = pool.keyPool.get(arrayClass, length);
            pool.groupedMap.put(key, buffer);
            Map sizes = pool.getSizes(arrayClass);
            Integer count = (Integer) sizes.get(key.size);
            sizes.put(key.size, count != null ? 1 + count : 1);
            pool.currentSize += byteSize;
            pool.evictToSize(4194304);
        }
    }

    public final MarkableInputStream createStreamFromUri(ContentResolver cr, Uri uri) {
        MarkableInputStream is = null;
        try {
            is = new MarkableInputStream(cr.openInputStream(uri));
            // The mark limit is the byte count available now, or 8 MiB when available() reports 0
            // or less, so the stream can later be reset to its start.
            int mark = is.available();
            mark = mark > 0 ? mark : 8 * 1024 * 1024;
            is.mark(mark);
            String keyUrl = uri.toString();
            streamCache.put(keyUrl, is);
            sourceKeys.add(keyUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if opening failed; if a later step threw, the stream is returned but not cached.
        return is;
    }

    public final MarkableInputStream createStreamFromPath(String pathName) {
        MarkableInputStream is = null;
        try {
            is = new MarkableInputStream(new FileInputStream(pathName));
            int mark = is.available();
            mark = mark > 0 ? mark : 8 * 1024 * 1024;
            is.mark(mark);
            streamCache.put(pathName, is);
            sourceKeys.add(pathName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }
}
