/*
 * Three-level region data: a list for each level, with lower levels picked by the indices above
 * them, and name-to-index lookups that follow the same nesting.
 */
package unnamed;

import java.util.List;

/**
 * 省、市、县三级数据及其位置
 */
public interface ProvinceSource {

    List getProvinces();

    List getCities(int provinceIndex);

    List getCounties(int firstLevelPosition, int secondLevelPosition);

    boolean hasCounties();

    int getProvinceIndex(String province);

    int getCityIndex(int provinceIndex, String city);

    int getCountyIndex(int provinceIndex, int cityIndex, String county);
}
