package unnamed;

/**
 * 社区首页的功能模块
 */
public class CommunityModule {
    /**
     * 模块类型
     */
    public int type;

    /**
     * 图标资源
     */
    public int iconResId;
}
