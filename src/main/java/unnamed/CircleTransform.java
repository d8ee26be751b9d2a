package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形裁剪图片（Glide 的 CircleCrop）
 */
public final class CircleTransform extends CircleCrop {
}
