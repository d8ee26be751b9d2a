package unnamed;

/**
 * 供过滤器判断的数据项
 */
public interface DataItem {
}
