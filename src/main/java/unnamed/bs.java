/*
 * Holds a cache key and a byte array pool as a HeaderParsers.Reader; it declares no methods
 * itself.
 */
package unnamed;

public final class bs implements HeaderParsers.Reader {

    public final /* synthetic */ CacheKey cacheKey;
    public final /* synthetic */ ByteArrayPool byteArrayPool;

    public bs(CacheKey cacheKey, ByteArrayPool byteArrayPool) {
        this.cacheKey = cacheKey;
        this.byteArrayPool = byteArrayPool;
    }

}
