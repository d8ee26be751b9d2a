package unnamed;

import java.util.ArrayList;

/**
 * 一组筛选项：标题、参数名和可选项
 */
public class FilterGroup {

    public String title;

    /**
     * 请求参数名
     */
    public String key;

    public ArrayList items;
}
