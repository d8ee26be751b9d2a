/*
 * Plain bean holding two push settings, one for receiving messages and one for receiving
 * personalized pushes; both are false until set.
 */
package unnamed;

public class PushProfile {
    /**
     * 是否接收消息
     */
    private boolean messagePushEnable;

    /**
     * 是否接收个性化推送
     */
    private boolean customPushEnable;

    public boolean isCustomPushEnable(){
        return customPushEnable;
    }

    public boolean isMessagePushEnable(){
        return messagePushEnable;
    }

    public void setCustomPushEnable(boolean customPushEnable){
        this.customPushEnable = customPushEnable;
    }

    public void setMessagePushEnable(boolean messagePushEnable){
        this.messagePushEnable = messagePushEnable;
    }
}
