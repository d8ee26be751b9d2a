/*
 * Shows picked images in a grid, plus one add cell after the last image while fewer than selectMax
 * are picked. All four list fields hold the one list passed in, so a change made through any of
 * them, or by the caller, appears in all of them. Image cells load the media path with Glide and
 * report taps at their current position, while the add cell calls openPicture. Delete taps go to
 * CartItemClickListener with this adapter and the holder.
 */
package com.ixvorix.repair.widget.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvorix.repair.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import unnamed.CartItemClickListener;
import unnamed.RepairHelper;

/**
 * 已选图片的网格，未选满时末尾是一个添加按钮
 *
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>
{
    /**
     * 图片点击
     */
    public interface OnItemClickListener
    {
        /**
         * 点击已选的图片
         */
        void onItemClick(View view, int position);

        /**
         * 点击添加按钮
         */
        void openPicture();
    }

    /**
     * 删除图片后的回调
     */
    public interface RemoveListener
    {
        void onRemove();
    }

    public static final int TYPE_PICTURE = 1;

    public static final int TYPE_ADD = 2;

    public final LayoutInflater inflater;

    /**
     * 已选图片
     */
    public final ArrayList<LocalMedia> data;

    public final ArrayList<LocalMedia> mediaList;

    public final ArrayList<LocalMedia> selectList;

    public final ArrayList<LocalMedia> dataList;

    /**
     * 最多可选几张
     */
    public int selectMax = 9;

    public OnItemClickListener onItemClickListener;

    public RemoveListener removeListener;

    /**
     * The list is stored as given, not copied, so later changes to it appear here once the adapter
     * is notified.
     */
    public GridImageAdapter(Context context, ArrayList<LocalMedia> list)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = list;
        this.mediaList = list;
        this.selectList = list;
        this.dataList = list;
    }

    @Override
    public int getItemCount()
    {
        // With selectMax 9, three images give four cells, the fourth being the add cell; nine
        // images give nine cells and no add cell.
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position data.size() exists only while the add cell is shown, because at the limit the
        // last position is data.size() - 1.
        return position == data.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both view types use the same item layout; onBindViewHolder tells them apart.
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        if (getItemViewType(position) == TYPE_ADD)
        {
            // Clearing Glide first stops a pending load from a recycled image cell from replacing
            // the add icon.
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.community_add_picture);
            // INVISIBLE, not GONE, so the delete view keeps its space in the layout.
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onItemClickListener != null)
                    {
                        onItemClickListener.openPicture();
                    }
                }
            });
            return;
        }

        holder.deleteView.setVisibility(View.VISIBLE);
        // A new listener is set on each bind, replacing any listener left from an earlier binding
        // of this holder.
        holder.deleteView.setOnClickListener(new CartItemClickListener(2, this, holder));

        LocalMedia media = data.get(position);
        Glide.with(holder.itemView.getContext()).load(RepairHelper.getMediaPath(media)).centerCrop().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read at click time rather than captured at bind, because
                // removals can shift this cell. NO_POSITION means the holder has no current
                // position, so the tap is dropped.
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    /**
     * Holds the image and delete views, looked up once for each created cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView imageView;

        public final ImageView deleteView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_grid_image);
            deleteView = itemView.findViewById(R.id.iv_grid_image_delete);
        }
    }
}
