/*
 * Routes clicks from several views of one BaseFragment through a single listener class, picking
 * the handler by the action code given at construction.
 */
package unnamed;

import android.view.View;

import com.tencent.ocr.sdk.fragment.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                BaseFragment.callRetakeClick(this.fragment, view);
                break;
            case 1:
                BaseFragment.callSelectAlbum(this.fragment, view);
                break;
            // Any action other than 0 or 1, not only 2, ends up in the double-side confirm
            // handler.
            default:
                BaseFragment.callDoubleSideConfirm(this.fragment, view);
                break;
        }

    }
}
