/*
 * Reacts to the album, camera or cancel button in the picture-source popup. The album button opens
 * a multi-image gallery seeded with the media already chosen, and the camera button opens image
 * capture. Any of the three buttons then closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvorix.repair.ui.mall.aftersale.RequestExchangeActivity;
import com.ixvorix.repair.R;

import java.util.ArrayList;

public final class ExchangePictureSourceClickListener implements View.OnClickListener {
    public final RequestExchangeActivity activity;
    public final PopupWindow popupWindow;

    public ExchangePictureSourceClickListener(RequestExchangeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        RequestExchangeActivity activity = this.activity;
        // Cancel matches neither id, so it only reaches the dismissal below.
        if (id != R.id.tv_album) {
            if (id == R.id.tv_camera) {
                PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).forResultActivity(PictureConfig.REQUEST_CAMERA);
            }
        } else {
            ArrayList<LocalMedia> selectedMedia = activity.pictureAdapter.mediaList;
            // Allows between 1 and 5 images in a 4-column grid, and passing the current media list
            // keeps earlier picks checked.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(5).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).setSelectionMode(2).setSelectedData(selectedMedia).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(PictureConfig.CHOOSE_REQUEST);
        }
        // Closes and clears the popup the activity holds before dismissing the one this listener
        // was created with.
        PopupWindow popup = activity.popupWindow;
        if (popup != null && popup.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        this.popupWindow.dismiss();
    }
}
