/*
 * Image grid handler for the new-question page: a tap on an image previews the adapter's list, and
 * the add cell opens the gallery to pick more images.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 提问的图片：点图片预览，点添加从相册选图
 */
public final class ImageSelectListener implements GridImageAdapter.OnItemClickListener {
    public final IssueNewActivity activity;

    public ImageSelectListener(IssueNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        PictureSelector.create(activity).openPreview().setImageEngine(ImageEngineProvider.Holder.INSTANCE)
                .startActivityPreview(position, false, activity.imageAdapter.data);
    }

    @Override
    public void openPicture() {
        GridImageAdapter adapter = activity.imageAdapter;
        // The current list is passed as selected data so earlier picks stay selected, and the
        // adapter's selectMax caps the total; the result comes back to the activity under
        // CHOOSE_REQUEST.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(adapter.selectMax)
                .setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(2).setSelectedData(adapter.data).setImageEngine(ImageEngineProvider.Holder.INSTANCE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
