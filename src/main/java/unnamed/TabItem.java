package unnamed;

/**
 * 筛选选项
 */
public class TabItem extends FilterOption {
}
