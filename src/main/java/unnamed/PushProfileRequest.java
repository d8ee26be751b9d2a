/*
 * Request body with two flags, one for message push and one for custom push; both are set through
 * setters and default to false.
 */
package unnamed;

/**
 * 修改推送设置请求
 */
public class PushProfileRequest {
    private boolean messagePushEnable;

    private boolean customPushEnable;

    public void setMessagePushEnable(boolean messagePushEnable) {
        this.messagePushEnable = messagePushEnable;
    }

    public void setCustomPushEnable(boolean customPushEnable) {
        this.customPushEnable = customPushEnable;
    }
}
