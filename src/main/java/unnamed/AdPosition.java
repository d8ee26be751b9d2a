package unnamed;

/**
 * 广告位置
 */
public enum AdPosition {
    /**
     * 资料列表
     */
    DOCUMENT_LIST
}
