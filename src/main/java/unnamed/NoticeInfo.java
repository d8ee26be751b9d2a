package unnamed;

/**
 * 首页公告
 */
public class NoticeInfo extends Notice {
}
