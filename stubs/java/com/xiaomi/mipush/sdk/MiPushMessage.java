/*
 * Stand-in for the Xiaomi push SDK's message model (com.xiaomi.mipush.sdk.MiPushMessage; the SDK is
 * not served by any registry): the fields the app fills in when it builds a push message, and the extras the app's receiver reads.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/**
 * Most fields here can only be set, unlike the SDK class, which also has a getter for each of
 * them, such as getContent, getTitle and getDescription.
 */
public class MiPushMessage implements Serializable {
    private String messageId;
    private int messageType;
    private String alias;
    private String topic;
    private String userAccount;
    private String category;
    private String content;
    private String description;
    private String title;
    private int notifyType;
    private int notifyId;
    private int passThrough;
    private Map<String, String> extra;
    private boolean notified;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
