/*
 * Handles taps in MyProfileActivity's avatar popup. The camera and album buttons each start an
 * image-only picture-selector flow for PictureConfig.CHOOSE_REQUEST with ImageCompressEngine; any
 * other view only closes the windows. After every tap, both the activity's avatarPopup and the
 * given messageWindow are dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * 更换头像弹窗：拍照或从相册选一张图片（结果回到 MyProfileActivity 的请求 188），或取消；随后关闭弹窗和说明
 */
public final class AvatarPopupClickListener implements View.OnClickListener
{
    public final MyProfileActivity activity;

    public final PopupWindow messageWindow;

    public AvatarPopupClickListener(MyProfileActivity activity, PopupWindow messageWindow)
    {
        this.activity = activity;
        this.messageWindow = messageWindow;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.pop_common_camera)
        {
            // Camera capture returns its result through forResultActivity rather than forResult,
            // which the album branch uses.
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new ImageCompressEngine())
                    .forResultActivity(PictureConfig.CHOOSE_REQUEST);
        }
        else if (id == R.id.pop_common_alum)
        {
            // Exactly one image is picked, since min and max are both 1 and the mode is single;
            // the grid shows 4 per row and preview is on.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true)
                    .setCompressEngine(new ImageCompressEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(ImageEngineProvider.GLIDE.engine)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        // The null and isShowing checks let this run even if a window was never shown or is
        // already closed.
        if (activity.avatarPopup != null && activity.avatarPopup.isShowing())
        {
            activity.avatarPopup.dismiss();
        }
        if (messageWindow != null && messageWindow.isShowing())
        {
            messageWindow.dismiss();
        }
    }
}
