/*
 * Event carrying the transaction tag of a finished WeChat share.
 */
package unnamed;

/**
 * 微信分享完成事件
 */
public class ShareEvent {
    /**
     * 分享的标识，即请求的 transaction
     */
    public final String tag;

    public ShareEvent(String tag) {
        this.tag = tag;
    }
}
