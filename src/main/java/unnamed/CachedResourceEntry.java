/*
 * A resource source backed by ImageCache that opens a stream for its path and reuses a cached
 * stream when one exists.
 */
package unnamed;

import java.io.InputStream;

public final class CachedResourceEntry extends ResourceSource {
    public final int index;
    public final String path;
    public CachedResourceEntry(String resourcePath, int stringIndex) {
        this.path = resourcePath;
        this.index = stringIndex;
    }
    
    @Override
    public final InputStream openStream() {
        ImageCache cache = ImageCache.getInstance();
        String path = this.path;
        try {
            // 优先复用缓存中的流
            MarkableInputStream cached = cache.streamCache.get(path);
            // A cached stream is rewound and handed back as the same object, so callers share it;
            // if the lookup or the reset throws, the stream is loaded fresh instead.
            if (cached != null) {
                cached.reset();
                return cached;
            }
            return cache.createStreamFromPath(path);
        } catch (Exception e) {
            return cache.createStreamFromPath(path);
        }
    }
    
    @Override
    public final int getIndex() {
        return index;
    }
    
    @Override
    public final String getPath() {
        return path;
    }
}
