/*
 * Inflates wl_view_rating_list into itself, puts a vertical LinearLayoutManager on its
 * RecyclerView and attaches adapter b. The adapter starts empty and renders one row per
 * RatingBucket. Rows are filled by overriding a, the first hook of the adapter's bind chain, so
 * bindViewHolder and convert are not reached. New data goes in through the adapter, for example
 * b.b(list), which refills its list and refreshes.
 */
package com.ralsavia.widget.ratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.R;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;

import unnamed.RatingBucket;

/**
 * 评分分布：每档一行，星数、占比进度条和百分数
 */
public class RatingStartLayout extends LinearLayout
{
    // 分布列表适配器
    public final BaseRecyclerViewAdapter<RatingBucket> b;

    public RatingStartLayout(Context context)
    {
        this(context, null);
    }

    public RatingStartLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.wl_view_rating_list, this, true);

        RecyclerView recyclerView = findViewById(R.id.wl_rv_rating_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        b = new BaseRecyclerViewAdapter<RatingBucket>(R.layout.wl_item_rating_star, context, new ArrayList<RatingBucket>())
        {
            @Override
            public void a(BaseViewHolder holder, int position, RatingBucket item)
            {
                RatingStarView starView = holder.getView(R.id.wl_rsv_rating_star);
                // setRating clamps the value into 0..5 before drawing.
                starView.setRating(item.b);
                ProgressBar progressBar = holder.getView(R.id.wl_pb_progress_bar);
                progressBar.setProgress(item.c);
                // The same value feeds the progress bar and, with a percent sign appended, the
                // label.
                holder.setText(R.id.wl_tv_rating_num, item.c + "%");
            }
        };
        recyclerView.setAdapter(b);
    }
}
