package unnamed;

/**
 * 故障码键盘的输入回调。
 */
public interface FaultCodeInputListener {

    /** 点击搜索键：收起键盘并搜索 */
    void onSearchDismiss();

    /** 点击字母或数字键 */
    void onKeyAppend(String key);

    /** 点击删除键 */
    void onKeyDelete();
}
