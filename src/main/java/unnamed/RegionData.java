/*
 * Holds the province and city tree, read from the city library's JSON asset, and turns a stored
 * "provinceId-cityId" code into a display name. A single shared instance is created lazily.
 * loadProData has to run before getRegionValue can find anything, because provinceList starts
 * empty.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvorix.citylibrary.activity.ProvinceActivity;
import com.ixvorix.citylibrary.model.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据（assets 中的省市文件），把“省ID-市ID”换成“省 市”显示
 */
public final class RegionData
{
    /**
     * The field is volatile so the double-checked locking in getInstance sees a fully built
     * instance.
     */
    public static volatile RegionData instance;

    public List<CityInfoBean> provinceList = new ArrayList<>(0);

    public static RegionData getInstance()
    {
        if (null == instance)
        {
            synchronized (RegionData.class)
            {
                if (null == instance)
                {
                    instance = new RegionData();
                }
            }
        }
        return instance;
    }

    /**
     * 加载省市数据（只加载一次）
     */
    public void loadProData(Context context)
    {
        // A non-empty list means the data is already loaded. If Gson returns null, the list stays
        // empty and the next call reads the file again.
        if (!provinceList.isEmpty())
        {
            return;
        }
        String json = CityJsonReader.getJson(context, ProvinceActivity.CITY_DATA_FILE);
        List<CityInfoBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<CityInfoBean>>()
        {
        }.getType());
        if (list != null)
        {
            provinceList = list;
        }
    }

    /**
     * @param region “省ID-市ID”
     * @return “省 市”，找不到时为空串
     */
    public String getRegionValue(String region)
    {
        if (RepairHelper.isBlank(region))
        {
            return "";
        }
        // For "p1-c2": finding province p1 with city c2 under it gives the province name, a space
        // and the city name. Finding p1 but no c2, or an input of just "p1", gives the province
        // name alone. No province p1 gives "".
        String[] ids = region.split("-");
        for (CityInfoBean province : provinceList)
        {
            if (!ids[0].equals(province.getId()))
            {
                continue;
            }
            if (ids.length > 1 && province.getCityList() != null)
            {
                for (CityInfoBean city : province.getCityList())
                {
                    if (ids[1].equals(city.getId()))
                    {
                        return province.getName() + " " + city.getName();
                    }
                }
            }
            return province.getName();
        }
        return "";
    }
}
