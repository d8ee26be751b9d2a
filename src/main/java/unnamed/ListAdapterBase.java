package unnamed;

/**
 * 列表适配器的基类，T 为列表项的类型
 */
public class ListAdapterBase<T> {
}
