/*
 * Handles taps on the after-sale picture grid. Tapping a picture opens a full-screen preview at
 * that index. Tapping the add cell shows a bottom popup whose album, camera and cancel buttons
 * share one ExchangePictureSourceClickListener. The popup is stored on the activity so that
 * listener can close it.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.luck.picture.lib.basic.PictureSelector;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.aftersale.RequestExchangeActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

/**
 * 售后图片：点击已选图片预览，点击添加弹出相册/拍照选择
 */
public final class ExchangePictureClickListener implements GridImageAdapter.OnItemClickListener {
    public final RequestExchangeActivity activity;

    public ExchangePictureClickListener(RequestExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The preview starts at the tapped position within the adapter's data list, so the index
        // must match that list.
        PictureSelector.create(activity).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE).startActivityPreview(position, false, activity.pictureAdapter.data);
    }

    @Override
    public void openPicture() {
        View contentView = View.inflate(activity, R.layout.layout_bottom_dialog, null);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, which gives a full-width sheet
        // sized to its content.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -2);
        // A transparent background, together with the outside-touchable and focusable flags, lets
        // a tap outside or the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        View.OnClickListener clickListener = new ExchangePictureSourceClickListener(activity, popupWindow);
        contentView.findViewById(R.id.tv_album).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        activity.popupWindow = popupWindow;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
