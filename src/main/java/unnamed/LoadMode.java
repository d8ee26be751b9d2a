package unnamed;

/**
 * 列表的加载方式
 */
public enum LoadMode {
    /**
     * 首次加载（显示加载中、空、错误状态）
     */
    FirstToLoad,

    /**
     * 下拉刷新
     */
    PullDownToRefresh,

    /**
     * 上拉加载更多
     */
    PullUpToLoad,

    /**
     * 静默刷新
     */
    SilentRefreshLoad
}
