/*
 * Lazily created singleton that reads two filter colors from resources once and serves them along
 * with fixed style codes.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.R;

/**
 * 筛选页签的主题：主题色、选中与未选中文字颜色、列表样式与底部按钮样式
 */
public final class ThemeHelper {
    /**
     * volatile makes the double-checked creation publish the resolved colors safely to other
     * threads.
     */
    private static volatile ThemeHelper instance;

    private final int themeColor;
    private final int normalColor;

    private ThemeHelper(Context context) {
        // Colors are resolved once through the application context, so later theme or
        // configuration changes do not update them.
        themeColor = ContextCompat.getColor(context, R.color.filter_theme);
        normalColor = ContextCompat.getColor(context, R.color.filter_text_normal);
    }

    public static ThemeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeHelper.class) {
                if (instance == null) {
                    instance = new ThemeHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getThemeColor() {
        return themeColor;
    }

    /** 选中项的文字颜色，与主题色相同 */
    public int getSelectedColor() {
        return themeColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    /** 列表样式：0 为文字变色，1 为整行高亮 */
    public int getStyle() {
        // Always returns 0, so callers always get the text-color list style.
        return 0;
    }

    /** 底部按钮样式：0 为重置加确定两个按钮，1 为清空加确定的通栏 */
    public int getButtonStyle() {
        // Always returns 0, so callers always get the reset-plus-confirm button pair.
        return 0;
    }
}
