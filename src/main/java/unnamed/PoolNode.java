/*
 * Singly linked pool element: next links to the following node and pooled records pool membership.
 */
package unnamed;

/**
 * 有限对象池里的元素：链到下一个元素，并记着自己是否在池中
 */
public class PoolNode {
    public PoolNode next;

    public boolean pooled;

    public void setNext(PoolNode next) {
        this.next = next;
    }

    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }
}
