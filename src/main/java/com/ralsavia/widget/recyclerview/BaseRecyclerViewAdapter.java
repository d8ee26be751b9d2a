/*
 * Single-layout RecyclerView adapter over one list. onCreateViewHolder inflates layoutId into a
 * BaseViewHolder. onBindViewHolder first settles the click listener into f, then calls a, which
 * passes on to bindViewHolder and then convert, so a subclass can override whichever hook it
 * likes. b(list) refills that same list in place, so every alias field keeps pointing at the
 * current data.
 */
package com.ralsavia.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;

/** 
 * 通用单布局 RecyclerView 适配器
 * 
 * 子类在 a / bindViewHolder / convert 之一里绑定数据（依次调用，子类覆盖哪个就用哪个）。
 * 数据列表只有一个，e、data、dataList、dataSource、items、mData 都指向它。
 * 列表项点击监听可设在 f、onItemClickListener 或 itemClickListener，绑定时归到 f，子类经 holder.c = f 交给列表项。
 *
 * @param <T> 数据类型
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>
{
    // 列表项布局
    public final int layoutId;

    // 上下文
    public final Context mContext;

    // 布局加载器
    public final LayoutInflater b;
    public final LayoutInflater mInflater;

    // 数据
    public final List<T> e;
    public final List<T> data;
    public final List<T> dataList;
    public final List<T> dataSource;
    public final List<T> items;
    public final List<T> mData;

    // 列表项点击监听
    public OnItemClickListener f;
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(int layoutId, Context context, List<T> list)
    {
        this.layoutId = layoutId;
        this.mContext = context;
        this.b = context == null ? null : LayoutInflater.from(context);
        this.mInflater = b;
        // A non-null list is kept as given, not copied, so the caller's later edits show after a
        // refresh.
        this.e = list == null ? new ArrayList<T>() : list;
        this.data = e;
        this.dataList = e;
        this.dataSource = e;
        this.items = e;
        this.mData = e;
    }

    /**
     * 绑定数据
     */
    public void a(BaseViewHolder holder, int position, T item)
    {
        bindViewHolder(holder, position, item);
    }

    public void bindViewHolder(BaseViewHolder holder, int position, T item)
    {
        convert(holder, position, item);
    }

    public void convert(BaseViewHolder holder, int position, T item)
    {
    }

    /**
     * 替换数据并刷新
     * 
     * @param list 新数据
     */
    public final void b(List<T> list)
    {
        // Passing the adapter's own list skips the clear, which would otherwise empty it before
        // addAll. A null list just empties the data.
        if (list != e)
        {
            e.clear();
            if (list != null)
            {
                e.addAll(list);
            }
        }
        // Runs even when the list is unchanged, so in-place edits can be refreshed this way.
        notifyDataSetChanged();
    }

    public final T getItem(int position)
    {
        return e.get(position);
    }

    public final void setOnItemClickListener(OnItemClickListener listener)
    {
        this.f = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Uses the parent's context rather than the stored inflater. It does not attach the view,
        // since RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        // Once f is non-null, later changes to onItemClickListener or itemClickListener are not
        // picked up.
        if (f == null)
        {
            f = onItemClickListener != null ? onItemClickListener : itemClickListener;
        }
        a(holder, position, e.get(position));
    }

    @Override
    public int getItemCount()
    {
        return e.size();
    }
}
