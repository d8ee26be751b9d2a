/*
 * Dimension checks for image loading.
 */
package unnamed;

/**
 * 图片加载的工具方法
 */
public final class ImageUtils {

    /**
     * 原始尺寸的标记值
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /**
     * 宽和高都大于 0 或为原始尺寸时有效
     */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimension) {
        // Zero and negative sizes fail except for the marker: (100, SIZE_ORIGINAL) is valid, (0,
        // 100) is not.
        return dimension > 0 || dimension == SIZE_ORIGINAL;
    }
}
