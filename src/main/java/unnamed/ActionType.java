/*
 * The ten action kinds a push message can carry.
 */
package unnamed;

/**
 * 推送报文的动作类型
 */
public enum ActionType {
    Registration, UnRegistration, Subscription, UnSubscription, SendMessage, AckMessage, SetConfig,
    ReportFeedback, Notification, Command
}
