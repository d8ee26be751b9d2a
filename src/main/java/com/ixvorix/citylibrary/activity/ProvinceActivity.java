/*
 * Lets the user pick a province and then one of its cities from a single list, and returns both as
 * CityBean extras "province" and "city" with RESULT_OK. onCreate parses the JSON asset into
 * provinceList and shows the provinces. Tapping a province swaps the RecyclerView adapter to that
 * province's cities, and tapping a city builds the result and finishes. selectedProvince records
 * which level is on screen: null for provinces, set for cities. Back-press uses it to return from
 * cities to provinces instead of closing.
 */
package com.ixvorix.citylibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvorix.citylibrary.R;
import com.ixvorix.citylibrary.adapter.CityAdapter;
import com.ixvorix.citylibrary.adapter.ProvinceAdapter;
import com.ixvorix.citylibrary.model.CityBean;
import com.ixvorix.citylibrary.model.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityJsonReader;

/**
 * 选择省份，再选择城市，以 RESULT_OK 返回 province 和 city（CityBean）
 */
public class ProvinceActivity extends Activity {

    // 省市数据文件（assets）
    public static final String CITY_DATA_FILE = "china_city_data.json";

    public RecyclerView recyclerView;

    public TextView titleText;

    /**
     * Starts empty, so the screen shows an empty list rather than failing when the asset parses to
     * null.
     */
    public List<CityInfoBean> provinceList = new ArrayList<>();

    // 选中的省份，未选为 null
    public CityInfoBean selectedProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.citylib_activity_province);

        titleText = findViewById(R.id.citylib_tv_title);
        recyclerView = findViewById(R.id.citylib_rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String json = CityJsonReader.getJson(this, CITY_DATA_FILE);
        List<CityInfoBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<CityInfoBean>>() {
        }.getType());
        // If parsing yields null, the empty initial provinceList is kept, so showProvinces still
        // gets a list.
        if (list != null) {
            provinceList = list;
        }

        showProvinces();
    }

    /**
     * Clearing selectedProvince is what makes the next back press close the activity instead of
     * reloading this list.
     */
    public void showProvinces() {
        selectedProvince = null;
        titleText.setText(R.string.citylib_select_province);

        ProvinceAdapter adapter = new ProvinceAdapter(this, provinceList);
        adapter.setOnItemClickListener(new CityAdapter.CityItemClickListener() {
            @Override
            public void onItemSelected(View view, int position) {
                showCities(provinceList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void showCities(final CityInfoBean province) {
        selectedProvince = province;
        titleText.setText(province.getName());

        // A province with no city list gets an empty list, so the city screen shows no rows
        // instead of failing on null.
        final List<CityInfoBean> cities = province.getCityList() == null
                ? new ArrayList<CityInfoBean>() : province.getCityList();
        CityAdapter adapter = new CityAdapter(this, cities);
        adapter.setOnItemClickListener(new CityAdapter.CityItemClickListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Both extras are new CityBean objects built by toCityBean, so the result carries
                // only each entry's id and name.
                Intent data = new Intent();
                data.putExtra("province", toCityBean(province));
                data.putExtra("city", toCityBean(cities.get(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies only id and name; a null in either reads back as an empty string through CityBean's
     * getters.
     */
    public static CityBean toCityBean(CityInfoBean info) {
        CityBean bean = new CityBean();
        bean.setId(info.getId());
        bean.setName(info.getName());
        return bean;
    }

    @Override
    public void onBackPressed() {
        // 城市列表返回省份列表
        if (selectedProvince != null) {
            showProvinces();
            return;
        }
        super.onBackPressed();
    }
}
