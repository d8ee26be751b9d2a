package unnamed;

/**
 * 资料列表的插屏广告
 */
public class NoticeData {
}
