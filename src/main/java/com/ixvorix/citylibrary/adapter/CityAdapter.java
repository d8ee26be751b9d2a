/*
 * Binds a list of CityInfoBean entries to a RecyclerView, one row per entry showing its name, and
 * reports row taps to an optional CityItemClickListener. The adapter keeps the list it was given
 * rather than a copy, so the caller owns it and must notify the adapter after changing it.
 * Subclasses change only the row layout and reuse the holder, binding and click logic.
 */
package com.ixvorix.citylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.citylibrary.R;
import com.ixvorix.citylibrary.model.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    Context context;
    private CityItemClickListener mOnItemClickListener;

    /**
     * This empty list is replaced by the constructor argument, which must not be null because
     * getItemCount calls size on it directly.
     */
    List<CityInfoBean> cityList = new ArrayList<>();

    public CityAdapter(Context context, List<CityInfoBean> mCityList) {
        this.cityList = mCityList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, final int position) {
        // getName never returns null, so an entry with no name shows as an empty row.
        holder.tv.setText(cityList.get(position).getName());

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The position is the one captured when the row was bound. The size check only
                    // blocks an index past the current end, for example position 5 after the list
                    // has shrunk to 3 entries.
                    if (mOnItemClickListener != null && position < cityList.size())
                        mOnItemClickListener.onItemSelected(view, position);
            }
        });
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 设置显示布局
        View v = LayoutInflater.from(context).inflate(R.layout.item_citylist, parent, false);
        return new CityViewHolder(v);
    }

    /**
     * This can be set before or after rows are bound, because the click handler reads the field
     * when the tap happens; passing null turns click reporting off.
     */
    public void setOnItemClickListener(CityItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface CityItemClickListener {
        void onItemSelected(View view, int position);
    }

    /**
     * The holder looks up one TextView by id tv_citylist_city_name, so every row layout an adapter
     * inflates must contain a TextView with that id.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public CityViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_citylist_city_name);
        }
    }
}
