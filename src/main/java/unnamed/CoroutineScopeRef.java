package unnamed;

/**
 * 协程回调所在作用域的引用（标记接口）
 */
public interface CoroutineScopeRef<T> {
}
