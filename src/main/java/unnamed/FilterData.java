package unnamed;

/**
 * 筛选标签显示的数据
 */
public class FilterData {
}
