/*
 * Binds one repair-case summary per row: the title, the author's name and avatar, a brand/series
 * line, the description, the comment and view counts, and at most one preview image. Cases without
 * user info get an empty name and the default avatar. The image area is shown only when the case
 * has description or analysis pictures.
 */
package com.ixvorix.repair.ui.reapircase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import unnamed.RepairCase;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

/**
 * 维修案例
 * 
 */
public class RepairCaseListAdapter extends BaseRecyclerViewAdapter<RepairCase>
{
    public RepairCaseListAdapter(Context context, ArrayList<RepairCase> e)
    {
        // The row layout is fixed, so callers supply only the context and the initial list.
        super(R.layout.item_repair_case, context, e);
    }

    @Override
    public final void a(BaseViewHolder holder, int position, RepairCase item)
    {
        // 标题
        holder.a(R.id.tv_repair_case_title, item.getTitle());

        // 头像
        CircleImageView avatarIV = holder.getView(R.id.iv_avatar);
        BasicUserInfo userInfo = item.getUserInfo();
        // Cases without user info still clear the name and reset the avatar, because a recycled
        // row could otherwise keep the previous case's author.
        if (null != userInfo)
        {
            // 用户
            holder.a(R.id.tv_repair_case_username, userInfo.getNickname());

            if (RepairHelper.isBlank(userInfo.getHeaderUrl()))
            {
                avatarIV.setImageResource(R.mipmap.default_img);
            }
            else
            {
                RequestBuilder imageRequestBuilder = (RequestBuilder) Glide.with(b.getContext())
                    .load(userInfo.getHeaderUrl())
                    .placeholder(R.mipmap.default_img);
                imageRequestBuilder.into(avatarIV);
            }
        }
        else
        {
            holder.a(R.id.tv_repair_case_username, "");
            avatarIV.setImageResource(R.mipmap.default_img);
        }

        // 电器
        String eletricalAp = item.getBrand() + "/" + item.getSeries();
        holder.a(R.id.tv_repair_case_eletrical_appliances, eletricalAp);

        // 描述
        holder.a(R.id.tv_repair_case_description, item.getDescription());

        // 故障类型
        holder.a(R.id.tv_repair_case_fault_type, null);

        // 评论
        holder.a(R.id.tv_repair_case_comment_total, item.getCommentTotal() + " 评论");

        // 阅读
        holder.a(R.id.tv_repair_case_view_total, RepairHelper.formatCount(item.getViewTotal()) + " 阅读");

        // 图片
        LinearLayout imgContainer = holder.getView(R.id.ll_img_layout);
        // The image area is hidden only when RepairHelper.isEmptyCollection holds for both picture
        // lists.
        if (RepairHelper.isEmptyCollection(item.getDescPictureUrls())
            && RepairHelper.isEmptyCollection(item.getAnalyzePictureUrls()))
        {
            imgContainer.setVisibility(View.GONE);
        }
        else
        {
            imgContainer.setVisibility(View.VISIBLE);
            ImageView img = holder.getView(R.id.iv_repair_case_img);
            // Description pictures are added before analysis pictures and only index 0 is loaded.
            // With two description URLs and one analysis URL, the first description URL is shown;
            // analysis pictures appear only when no description picture exists.
            List<String> pictureUrls = new ArrayList<String>();
            if (null != item.getDescPictureUrls())
            {
                pictureUrls.addAll(item.getDescPictureUrls());
            }
            if (null != item.getAnalyzePictureUrls())
            {
                pictureUrls.addAll(item.getAnalyzePictureUrls());
            }
            Glide.with(b.getContext()).load(pictureUrls.get(0)).into(img);
        }

        holder.c = f;
    }

}
