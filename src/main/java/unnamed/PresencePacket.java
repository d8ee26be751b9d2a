/*
 * Plain holder of a presence packet's fields; setPriority is the only member with logic.
 */
package unnamed;

/**
 * presence 报文：在线状态、状态文字、优先级与模式
 */
public final class PresencePacket extends ResultItem {
    public Type type = Type.available;

    public String status;

    /**
     * The default Integer.MIN_VALUE lies outside the range setPriority accepts, so it can only
     * come from this default or a direct field write.
     */
    public int priority = Integer.MIN_VALUE;

    public Mode mode;

    /**
     * 优先级只能在 -128 到 127 之间
     */
    public void setPriority(int priority) {
        // Bounds are inclusive: -128 and 127 pass, while 128 throws.
        if (priority < -128 || priority > 127) {
            throw new IllegalArgumentException("Priority value " + priority + " is not valid. Valid range is -128 through 127.");
        }
        this.priority = priority;
    }

    public enum Type {
        available, unavailable, subscribe, subscribed, unsubscribe, unsubscribed, error, probe
    }

    public enum Mode {
        chat, available, away, xa, dnd
    }
}
