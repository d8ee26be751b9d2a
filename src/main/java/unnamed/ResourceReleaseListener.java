/*
 * Callback that is told which key and which cached resource are no longer referenced.
 */
package unnamed;

/**
 * 资源不再被引用时得到通知
 */
public interface ResourceReleaseListener {

    void onResourceReleased(ResultMarker key, CachedResource<?> resource);
}
