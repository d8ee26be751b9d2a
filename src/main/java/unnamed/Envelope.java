/*
 * Singly linked node whose only field is the reference to the following envelope.
 */
package unnamed;

/**
 * 事件队列里排队的一项：链到下一项
 */
public final class Envelope {
    public Envelope next;
}
