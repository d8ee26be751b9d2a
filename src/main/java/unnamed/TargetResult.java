package unnamed;

/**
 * 上下文中要查找的一类元素
 */
public interface TargetResult extends ResultHolder.Result {
}
