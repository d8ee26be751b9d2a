package unnamed;

/**
 * 关注状态变化回调
 */
public interface FollowCallback
{
    void onFollowChanged();
}
