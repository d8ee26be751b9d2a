package unnamed;

/**
 * 会员活动详情
 */
public class MemberActivityDetail extends ActivityDetail {
}
