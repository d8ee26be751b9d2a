/*
 * Supplies the province, city and county lists for a three-level picker from a list of AreaNode
 * trees. Lower levels are found by walking down by index, and the find methods locate a default by
 * comparing string forms, which for AreaNode is the name.
 */
package unnamed;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动的数据：由地区文件（area-list.json）的内容建成，按名称找默认值
 */
public final class AreaProvider implements LinkageProvider {

    public final List<AreaNode> provinces;

    public AreaProvider(String areaJson) {
        List<AreaNode> list = new Gson().fromJson(areaJson, new TypeToken<List<AreaNode>>() {
        }.getType());
        // Gson may return null, so an empty list is used instead to keep later size() calls
        // working.
        this.provinces = list == null ? new ArrayList<AreaNode>(0) : list;
    }

    public AreaProvider(List<AreaNode> provinces) {
        // The list is kept as given and must not be null, because every lookup calls size on it.
        this.provinces = provinces;
    }

    @Override
    public List<?> provideFirstData() {
        return provinces;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        return children(provinces, firstIndex, true);
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        // Cities are looked up first, so an out-of-range first index also gives an empty county
        // list.
        return children(children(provinces, firstIndex, true), secondIndex, false);
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return indexOf(provinces, firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return indexOf(linkageSecondData(firstIndex), secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return indexOf(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    /**
     * If city is true the city field is used, otherwise the area field; for example, index 5 on a
     * 3-element list returns a new empty list.
     */
    private static List<AreaNode> children(List<AreaNode> nodes, int index, boolean city) {
        if (index < 0 || index >= nodes.size()) {
            return new ArrayList<AreaNode>(0);
        }
        List<AreaNode> list = city ? nodes.get(index).city : nodes.get(index).area;
        return list == null ? new ArrayList<AreaNode>(0) : list;
    }

    private static int indexOf(List<?> nodes, Object value) {
        for (int i = 0; i < nodes.size(); i++) {
            // Matches by string form; for example, with provinces [A, B], the value "B" gives 1,
            // and a value not found gives -1.
            if (String.valueOf(nodes.get(i)).equals(String.valueOf(value))) {
                return i;
            }
        }
        return -1;
    }
}
