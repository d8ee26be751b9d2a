package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;

import java.util.ArrayList;

public final /* synthetic */ class bq0 implements View.OnClickListener {
    public final /* synthetic */ RepairCaseNewActivity activity;
    public final /* synthetic */ PopupWindow popupWindow;

    public /* synthetic */ bq0(RepairCaseNewActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        RepairCaseNewActivity activity = this.activity;
        if (id != 2131297809) {
            if (id == 2131297862) {
                PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).forResultActivity(909);
            }
        } else {
            ArrayList<LocalMedia> selectedMedia = (ImageSelectType.Fault.equals(activity.imageSelectType) ? activity.faultImageAdapter : activity.analyzeImageAdapter).mediaList;
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(3).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).setSelectionMode(2).setSelectedData(selectedMedia).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(188);
        }
        PopupWindow popup = activity.imageSourcePopup;
        if (popup != null && popup.isShowing()) {
            activity.imageSourcePopup.dismiss();
            activity.imageSourcePopup = null;
        }
        this.popupWindow.dismiss();
    }
}
