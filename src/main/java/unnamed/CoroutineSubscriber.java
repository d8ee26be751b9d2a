/*
 * Receiver contract with a single getter that returns an untyped Object.
 */
package unnamed;

/**
 * 通道的接收方：交给它一个元素成功时所得的结果
 */
public interface CoroutineSubscriber<E> {
    Object getFallbackValue();
}
