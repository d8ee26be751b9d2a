/*
 * Handles the per-product image grid on the goods comment page: tapping a picture previews the
 * grid's list, and tapping add opens a bottom popup whose album and camera buttons start the
 * picture selector. Before the popup shows, the grid adapter and product are stored on the
 * activity, so the selection result that arrives later can go to this product's grid. The same
 * object listens to all three popup buttons, and every tap on them closes the popup.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.GoodsCommentAdapter;
import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 商品评价的图片：点击已选图片预览，点击添加为该商品弹出相册/拍照选择
 */
public final class GridImageClickListener implements GridImageAdapter.OnItemClickListener, View.OnClickListener
{
    public final GoodsCommentAdapter adapter;

    public final GridImageAdapter gridAdapter;

    public final AfterSaleGoods goods;

    public GridImageClickListener(GoodsCommentAdapter adapter, GridImageAdapter gridAdapter, AfterSaleGoods goods)
    {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
        this.goods = goods;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // position indexes gridAdapter.data, the same list the preview is given.
        PictureSelector.create(adapter.activity).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE).startActivityPreview(position, false, gridAdapter.data);
    }

    @Override
    public void openPicture()
    {
        GoodsCommentActivity activity = adapter.activity;
        // 选择结果回到该商品的图片列表
        activity.pictureAdapter = gridAdapter;
        activity.selectedSku = goods;

        View contentView = View.inflate(activity, R.layout.layout_bottom_dialog, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -2);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        contentView.findViewById(R.id.tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Kept on the activity so onClick can dismiss it later.
        activity.popupWindow = popupWindow;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹窗按钮：相册或拍照
     */
    @Override
    public void onClick(View view)
    {
        GoodsCommentActivity activity = adapter.activity;
        int id = view.getId();
        if (id == R.id.tv_album)
        {
            // The current pictures are passed in so the gallery opens with them already selected,
            // up to the grid's selectMax.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(gridAdapter.selectMax).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSelectionMode(2).setSelectedData(gridAdapter.data).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(PictureConfig.CHOOSE_REQUEST);
        }
        else if (id == R.id.tv_camera)
        {
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).forResultActivity(PictureConfig.REQUEST_CAMERA);
        }
        // Runs for all three buttons, so cancel only closes the popup.
        if (activity.popupWindow != null)
        {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }
}
