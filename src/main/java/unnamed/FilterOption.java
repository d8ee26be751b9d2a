package unnamed;

/**
 * 筛选选项
 */
public class FilterOption {

    public int id;
    public String name;
}
