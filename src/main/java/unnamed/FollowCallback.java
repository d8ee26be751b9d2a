/*
 * Called after a follow toggle succeeds, so the caller can refresh its view.
 */
package unnamed;

/**
 * 关注状态改变后的回调
 */
public interface FollowCallback {
    void onFollowChanged();
}
