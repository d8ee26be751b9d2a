/*
 * Wraps a loaded resource and passes its class, value and size straight through, but guards
 * recycling. A second recycle throws, and the wrapped resource is recycled only when recyclable is
 * true. The cacheable flag, key and release listener are kept for callers, and this class does not
 * read them itself.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 包装一个已加载的资源：cacheable 表示可放入内存缓存，recyclable 表示回收时一并回收被包装的资源
 */
public final class CachedResource<Z> implements LoadResult<Z> {
    public final LoadResult<Z> resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final ResultMarker key;
    public final ResourceReleaseListener listener;
    private boolean recycled;

    public CachedResource(LoadResult<Z> resource, boolean cacheable, boolean recyclable, ResultMarker key,
                          ResourceReleaseListener listener) {
        // Both resource and listener are checked here, so later calls can use them without null
        // checks.
        this.resource = AccessKeyStore.requireNonNull(resource, "Argument must not be null");
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = AccessKeyStore.requireNonNull(listener, "Argument must not be null");
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        // Because recycle is synchronized, two concurrent calls cannot both pass this check.
        if (recycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        // The flag is set before delegating, so the wrapper counts as recycled even when
        // recyclable is false.
        recycled = true;
        if (recyclable) {
            resource.recycle();
        }
    }
}
