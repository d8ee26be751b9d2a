package unnamed;

/**
 * 悬赏金额选项
 */
public class CostItem {
    /**
     * 金额（分）
     */
    public int amount;

    /**
     * 显示的文字
     */
    public String label;

    /**
     * 是否选中
     */
    public boolean selected;
}
