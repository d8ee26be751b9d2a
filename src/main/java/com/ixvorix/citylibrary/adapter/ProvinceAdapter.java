/*
 * Shows the same CityInfoBean list with the same click handling as CityAdapter, but inflates each
 * row from the province row layout.
 */
package com.ixvorix.citylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvorix.citylibrary.R;
import com.ixvorix.citylibrary.model.CityInfoBean;

import java.util.List;

public class ProvinceAdapter extends CityAdapter {

    public ProvinceAdapter(Context context, List<CityInfoBean> list) {
        super(context, list);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the context inherited from CityAdapter; this layout must still contain the TextView
        // that CityViewHolder finds by id.
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_province_list, parent, false));
    }
}
