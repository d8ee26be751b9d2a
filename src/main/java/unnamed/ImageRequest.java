package unnamed;

/**
 * 一次图片加载请求
 */
public interface ImageRequest {
}
