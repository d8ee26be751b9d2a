package unnamed;

/**
 * 按键存放元素的上下文：元素为 Result，以 Key 区分种类
 */
public interface ResultHolder {
    /** 上下文中的一个元素 */
    interface Result {
    }

    /** 元素种类的键 */
    interface Key<E extends Result> {
    }
}
