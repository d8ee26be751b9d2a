/*
 * Handles picture picking for a bulk refund request. Tapping a grid item opens a preview over the
 * activity's adapter data. openPicture shows a bottom sheet whose three buttons all route to
 * onClick. onClick starts the gallery or camera picker and then closes the sheet. Picker results
 * return to the activity under PictureConfig.CHOOSE_REQUEST or REQUEST_CAMERA.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkRefundActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

/**
 * 售后图片：点击已选图片预览，点击添加弹出相册/拍照选择
 */
public final class RefundPictureClickListener implements GridImageAdapter.OnItemClickListener, View.OnClickListener {
    public final RequestBulkRefundActivity activity;

    public RefundPictureClickListener(RequestBulkRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes into pictureAdapter.data, the list passed for preview; false is the
        // flag passed alongside it.
        PictureSelector.create(activity).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE).startActivityPreview(position, false, activity.pictureAdapter.data);
    }

    @Override
    public void openPicture() {
        View contentView = View.inflate(activity, R.layout.layout_bottom_dialog, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height: a full-width sheet as tall as
        // its buttons.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -2);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the sheet or the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        // This same object handles all three buttons; onClick tells them apart by view id.
        View.OnClickListener clickListener = this;
        contentView.findViewById(R.id.tv_album).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        // Stored on the activity so that onClick can close this sheet later.
        activity.popupWindow = popupWindow;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹窗按钮：相册或拍照
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_album) {
            // The gallery allows up to the adapter's selectMax pictures and at least one, shown
            // four per row. It is preloaded with the pictures already chosen so they stay
            // selected.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(activity.pictureAdapter.selectMax).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSelectionMode(2).setSelectedData(activity.pictureAdapter.data).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (id == R.id.tv_camera) {
            // Camera output goes through the compress engine and comes back under REQUEST_CAMERA.
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).forResultActivity(PictureConfig.REQUEST_CAMERA);
        }
        // Runs for every button, cancel included; the null check covers a sheet that was already
        // closed.
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }
}
