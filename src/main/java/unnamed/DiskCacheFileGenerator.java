/*
 * Looks for already-decoded resources in the disk cache and starts loading the first one it can
 * read. Each startNext call walks the source keys crossed with the resource classes the registry
 * can decode and transcode, builds a ResourceKey for each pair and asks the disk cache for a file.
 * When a file exists, it tries the loaders registered for File until one yields a fetch that has a
 * load path, starts that fetch with this object as callback and returns true. The indexes and the
 * loader list are fields, so a later call resumes where the last one stopped. Results reach
 * callback tagged RESOURCE_DISK_CACHE.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DiskCacheFileGenerator implements DataGenerator, Fetcher.Callback<Object> {
    public final DecodeRequest<?> request;
    public final GeneratorCallback callback;
    /**
     * Index into cacheKeys; together with resourceClassIndex it marks the pair tried last.
     */
    public int sourceIndex;
    public ResultMarker sourceKey;
    public List<Loader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * volatile so a cancel call from another thread reads the latest assignment.
     */
    public volatile Loader.LoadResult<?> loadData;
    /**
     * Starts at -1 so the first increment in startNext selects class 0 of source 0.
     */
    public int resourceClassIndex = -1;
    public File cacheFile;
    public ResourceKey cacheKey;


    public DiskCacheFileGenerator(DecodeRequest<?> request, GeneratorCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        ArrayList cacheKeys = request.getCacheKeys();
        if (!cacheKeys.isEmpty()) {
            DecodeRequest<?> helper = request;
            ComponentRegistry registry = helper.context.registry;
            Class<?> modelClass = helper.model.getClass();
            Class<?> resourceClass = helper.resourceClass;
            Class<?> transcodeClass = helper.transcodeClass;
            ResourceClassCache classCache = registry.resourceClassCache;
            // Takes the shared scratch key out of the pool and leaves null there, so two callers
            // never mutate the same key; the key is reused for this lookup and put back right
            // after.
            ClassTripleKey classKey = (ClassTripleKey) ((AtomicReference) classCache.keyRef).getAndSet(null);
            if (classKey == null) {
                classKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
            } else {
                classKey.first = modelClass;
                classKey.second = resourceClass;
                classKey.third = transcodeClass;
            }
            List resourceClasses;
            synchronized (((ArrayMap) classCache.cache)) {
                resourceClasses = (List) ((ArrayMap) classCache.cache).get(classKey);
            }
            ((AtomicReference) classCache.keyRef).set(classKey);
            boolean started = false;
            // A null list means this class triple was never resolved, so it is computed once and
            // cached.
            if (resourceClasses == null) {
                // Collect every resource class that can be decoded from the model and transcoded to the target
                ArrayList registeredClasses = new ArrayList();
                LoaderRegistry loaderRegistry = registry.loaderRegistry;
                ArrayList dataClasses;
                synchronized (loaderRegistry) {
                    dataClasses = loaderRegistry.factory.getDataClasses(modelClass);
                }
                for (int i = 0; i < dataClasses.size(); i++) {
                    Class dataClass = (Class) dataClasses.get(i);
                    ArrayList candidates = registry.decoders.getResourceClasses(dataClass, resourceClass);
                    for (int j = 0; j < candidates.size(); j++) {
                        Class candidate = (Class) candidates.get(j);
                        // A candidate is kept only once, and only if some transcoder reaches
                        // transcodeClass from it.
                        if (!registry.transcoders.getTranscodeClasses(candidate, transcodeClass).isEmpty() && !registeredClasses.contains(candidate)) {
                            registeredClasses.add(candidate);
                        }
                    }
                }
                resourceClasses = Collections.unmodifiableList(registeredClasses);
                ResourceClassCache cacheToFill = registry.resourceClassCache;
                // The result is stored under a fresh key, not the pooled one, because the pooled
                // key is mutated by the next lookup.
                synchronized (((ArrayMap) cacheToFill.cache)) {
                    ((ArrayMap) cacheToFill.cache).put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), resourceClasses);
                }
            }
            if (!resourceClasses.isEmpty()) {
                while (true) {
                    // Loaders for the current cached file remain, so they are tried before moving
                    // to the next pair.
                    if (this.modelLoaders != null && this.modelLoaderIndex < this.modelLoaders.size()) {
                        // Cleared first so that cancel never reaches a fetcher from an earlier
                        // attempt.
                        this.loadData = null;
                        while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                            List<Loader<File, ?>> loaders = this.modelLoaders;
                            int index = this.modelLoaderIndex;
                            this.modelLoaderIndex = index + 1;
                            Loader<File, ?> loader = loaders.get(index);
                            File file = this.cacheFile;
                            DecodeRequest<?> current = request;
                            this.loadData = loader.buildLoad(file, current.width, current.height, current.options);
                            // A loader is used only if it built a load and the request has a load
                            // path for its fetcher's data class; otherwise the next loader is
                            // tried.
                            if (this.loadData != null && request.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                                this.loadData.fetcher.loadData(request.priority, this);
                                started = true;
                            }
                        }
                        // Returns false when every remaining loader for this file was rejected.
                        return started;
                    }
                    // Advances to the next pair. Example: with 2 source keys and 3 resource
                    // classes the order is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2); the step
                    // after that makes sourceIndex 2 and returns false.
                    int nextResourceIndex = this.resourceClassIndex + 1;
                    this.resourceClassIndex = nextResourceIndex;
                    if (nextResourceIndex >= resourceClasses.size()) {
                        int nextSourceIndex = this.sourceIndex + 1;
                        this.sourceIndex = nextSourceIndex;
                        if (nextSourceIndex >= cacheKeys.size()) {
                            return false;
                        }
                        this.resourceClassIndex = 0;
                    }
                    ResultMarker sourceId = (ResultMarker) cacheKeys.get(this.sourceIndex);
                    Class currentResourceClass = (Class) resourceClasses.get(this.resourceClassIndex);
                    ViewTransformer transformation = request.getTransformation(currentResourceClass);
                    DecodeRequest<?> keySource = request;
                    this.cacheKey = new ResourceKey(keySource.context.arrayPool, sourceId, keySource.signature, keySource.width, keySource.height, transformation, currentResourceClass, keySource.options);
                    // A null file means nothing is cached for this pair, so the loop moves on to
                    // the next one.
                    File cachedFile = ((LoadEngine.DiskCacheHolder) keySource.diskCacheProvider).getDiskCache().get(this.cacheKey);
                    this.cacheFile = cachedFile;
                    if (cachedFile != null) {
                        this.sourceKey = sourceId;
                        // sourceKey is recorded only on a hit, so onDataReady reports the key that
                        // belongs to the file being read.
                        this.modelLoaders = request.context.registry.getLoaders(cachedFile);
                        this.modelLoaderIndex = 0;
                    }
                }
            } else {
                // With File as the target, an empty list just ends the search; any other target
                // goes to ErrorLogger with a message naming the model and target classes.
                if (File.class.equals(request.transcodeClass)) {
                    return false;
                }
                StringBuilder sb = new StringBuilder("Failed to find any load path from ");
                sb.append(request.model.getClass());
                ErrorLogger.throwIllegalStateFromBuilder(sb, " to ", request.transcodeClass);
            }
        }
        // Reached directly when there are no cache keys.
        return false;
    }


    @Override
    public final void cancel() {
        // Reads the volatile field once so the null check and the cancel use the same value.
        Loader.LoadResult<?> current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // Failures report cacheKey, the key of the cached file, while onDataReady reports
        // sourceKey and passes cacheKey as an extra argument.
        callback.onFetcherFailed(cacheKey, e, loadData.fetcher, DataOrigin.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object data) {
        callback.onFetcherReady(sourceKey, data, loadData.fetcher, DataOrigin.RESOURCE_DISK_CACHE, cacheKey);
    }
}
