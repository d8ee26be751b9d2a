/*
 * Click listener whose ID picks a static handler: 0 does nothing, 1 goes to the OCR double-side
 * cancel, and any other ID goes to the OCR helper's other-click handler. The Balloon constructor
 * ignores its argument and sets ID 0.
 */
package unnamed;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.tencent.ocr.sdk.fragment.BaseFragment;
import com.tencent.ocr.sdk.helper.OcrProcessModeHelper;

public final class ViewClickHandler implements View.OnClickListener {
    public final int clickId;

    public ViewClickHandler(final int id) {
        this.clickId = id;
    }

    public ViewClickHandler(Balloon balloon) {
        this.clickId = 0;
    }

    @Override
    public void onClick(final View view) {
        switch (clickId) {
            case 0:
                return;
            case 1:
                BaseFragment.onDoubleSideCancel(view);
                return;
            default:
                OcrProcessModeHelper.onOtherClick(view);
        }
    }

    private void handleClick(View view) {
    }
}
