/*
 * Connects the fault-image grid to picture handling. Tapping an image previews the adapter's data
 * starting at that position. The add cell hands off to the activity's own selection method.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;
import com.luck.picture.lib.basic.PictureSelector;

/**
 * 故障图片：点图片预览，点添加选图
 */
public final class FaultImageClickListener implements GridImageAdapter.OnItemClickListener {
    public final RepairCaseNewActivity activity;

    public FaultImageClickListener(RepairCaseNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        PictureSelector.create(activity).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE)
                .startActivityPreview(position, false, activity.faultImageAdapter.data);
    }

    @Override
    public void openPicture() {
        // Passes null as the clicked view, so the selection method must not rely on its argument.
        activity.onClickFaultImageSelect(null);
    }
}
