package unnamed;

/**
 * 微信分享成功的事件，key 为分享时的 transaction
 */
public final class ShareEvent {
    public final String key;

    public ShareEvent(String key) {
        this.key = key;
    }
}
