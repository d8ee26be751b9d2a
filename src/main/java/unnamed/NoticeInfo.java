package unnamed;

/**
 * 商城公告
 */
public class NoticeInfo extends Notice {
}
