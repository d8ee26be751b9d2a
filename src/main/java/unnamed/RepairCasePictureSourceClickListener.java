/*
 * Handles the image-source popup on RepairCaseNewActivity. The album button opens a multi-select
 * gallery seeded with the current fault or analysis images, and the camera button opens a capture.
 * Every click then closes the activity's stored popup and the popup this listener was built with;
 * results reach the activity through the PictureSelector request codes.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.R;

import java.util.ArrayList;

public final class RepairCasePictureSourceClickListener implements View.OnClickListener {
    public final RepairCaseNewActivity activity;
    public final PopupWindow popupWindow;

    public RepairCasePictureSourceClickListener(RepairCaseNewActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        RepairCaseNewActivity activity = this.activity;
        if (id != R.id.tv_album) {
            if (id == R.id.tv_camera) {
                PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).forResultActivity(PictureConfig.REQUEST_CAMERA);
            }
        } else {
            // When imageSelectType is not Fault, including when it is null, the analysis adapter's
            // list is used and its images are preselected.
            ArrayList<LocalMedia> selectedMedia = (ImageSelectType.Fault.equals(activity.imageSelectType) ? activity.faultImageAdapter : activity.analyzeImageAdapter).mediaList;
            // Allows at most 3 and at least 1 image, shown 4 per row with preview enabled.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(3).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).setSelectionMode(2).setSelectedData(selectedMedia).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(PictureConfig.CHOOSE_REQUEST);
        }
        // Any other view id skips both pickers and goes straight to this dismissal.
        PopupWindow popup = activity.imageSourcePopup;
        if (popup != null && popup.isShowing()) {
            activity.imageSourcePopup.dismiss();
            activity.imageSourcePopup = null;
        }
        this.popupWindow.dismiss();
    }
}
