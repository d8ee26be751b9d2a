package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * 加载得到的资源：取值、类型、大小与回收（即 Glide 的 Resource）
 */
public interface LoadResult<Z> extends Resource<Z> {
}
