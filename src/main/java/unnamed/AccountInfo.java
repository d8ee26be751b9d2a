package unnamed;

/**
 * 账号与升级信息
 */
public class AccountInfo {
    /**
     * 是否需要升级
     */
    public boolean upgrade;

    /**
     * 新版本号
     */
    public String version;

    /**
     * 安装包大小
     */
    public String size;

    /**
     * 升级说明
     */
    public String content;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 是否已登录
     */
    public boolean loggedIn;
}
