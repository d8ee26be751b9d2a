package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Converts a loaded resource of one type into a resource of another type.
 *
 * @param <Z> The type of the loaded resource.
 * @param <R> The type of the resource produced from the loaded resource.
 */
public interface ResourceTranscoder<Z, R> {
  LoadResult<R> transcode(LoadResult<Z> toTranscode, Options options);
}
