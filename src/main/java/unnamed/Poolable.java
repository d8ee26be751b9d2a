package unnamed;

/**
 * 可放回池中复用的键
 */
public interface Poolable {

    /**
     * 用完后放回池中
     */
    void offer();
}
