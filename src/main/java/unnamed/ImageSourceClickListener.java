package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 维修案例选图：拍照、从相册选或取消
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final RepairCaseNewActivity activity;
    public final PopupWindow tipsPopup;

    public ImageSourceClickListener(RepairCaseNewActivity activity, PopupWindow tipsPopup) {
        this.activity = activity;
        this.tipsPopup = tipsPopup;
    }

    @Override
    public void onClick(View view) {
        GridImageAdapter adapter = ImageSelectType.Fault.equals(activity.imageSelectType)
                ? activity.faultImageAdapter : activity.analyzeImageAdapter;
        int id = view.getId();
        if (id == R.id.item_popupwindow_camera) {
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new ImageCompressEngine()).forResultActivity(909);
        } else if (id == R.id.item_popupwindow_photo) {
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(adapter.selectMax)
                    .setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine())
                    .setSelectionMode(2).setSelectedData(adapter.data).setImageEngine(ImageEngineProvider.Holder.INSTANCE)
                    .forResult(188);
        }
        PopupWindow popupWindow = activity.imageSourcePopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            activity.imageSourcePopup = null;
        }
        tipsPopup.dismiss();
    }
}
