package unnamed;

/**
 * 关注品牌请求
 */
public class FollowBrandsRequest {
}
