/*
 * A node of the area tree parsed by Gson; provinces hold cities in city, and cities hold counties
 * in area.
 */
package unnamed;

import java.util.List;

/**
 * 地区文件（area-list.json）里的一个省、市或区县
 */
public class AreaNode {

    // 地区编码
    public String code;

    // 名称
    public String name;

    // 省下的市
    public List<AreaNode> city;

    // 市下的区县
    public List<AreaNode> area;

    @Override
    public String toString() {
        // Returning the name lets pickers show nodes and lets lookups match them by name.
        return name;
    }
}
