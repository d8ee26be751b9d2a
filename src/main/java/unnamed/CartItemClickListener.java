/*
 * A single click listener that dispatches on an integer type to one of several list and UI
 * actions, casting the stored target and payload to the types that branch expects. The constructor
 * fixes type, target and payload, so each instance performs one action. A mismatch between the
 * type and the objects passed in fails with a ClassCastException at click time. Types 0 to 5 have
 * their own branches, and every other value falls through to the video-reply branch.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.fragment.BaseFragment;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueReplyAdapter;
import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.adapter.CartGoodsListAdapter;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCaseCommentAdapter;
import com.ixvorix.repair.ui.vod.activity.VodVideoReplyActivity;
import com.ixvorix.repair.ui.vod.adapter.VodReplyAdapter;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.util.ArrayList;

/**
 * 点击事件监听器
 */
public final class CartItemClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object payload;

    public CartItemClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        int type = this.type;
        Object obj = this.payload;
        Object target = this.target;
        switch (type) {
            case 0: {
                BaseFragment.callSendImageAfterDismiss((BaseFragment) target, (String) obj, v);
                break;
            }
            case 1: {
                // Toggles one cart item: the inverse of its current selection goes through the
                // activity's bulk setter as a one-element list, so single and select-all changes
                // share one path.
                CartGoodsListAdapter adapter = (CartGoodsListAdapter) target;
                CartItem item = (CartItem) obj;
                ResultCallback callback = adapter.clickListener;
                boolean selected = !item.isSelected();
                ArrayList<CartItem> arrayList = new ArrayList<>(1);
                arrayList.add(item);
                ((CartGoodsListActivity) callback.target).setAllSelected(arrayList, selected);
                break;
            }
            case 2: {
                GridImageAdapter adapter = (GridImageAdapter) target;
                GridImageAdapter.ViewHolder viewHolder = (GridImageAdapter.ViewHolder) obj;
                ArrayList<LocalMedia> list = adapter.mediaList;
                int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                // The holder may already be detached, or the list may be shorter than the position
                // after an earlier removal, so both checks keep the remove from hitting the wrong
                // index or going out of bounds.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    int size = list.size();
                    if (size > adapterPosition) {
                        list.remove(adapterPosition);
                        adapter.notifyItemRemoved(adapterPosition);
                        // After the removal, items from this position on shift down by one, so
                        // their bound positions are refreshed before the remove listener is told.
                        adapter.notifyItemRangeChanged(adapterPosition, list.size());
                        GridImageAdapter.RemoveListener removeListener = adapter.removeListener;
                        if (removeListener != null) removeListener.onRemove();
                    }
                }
                break;
            }
            case 3: {
                IssueReplyAdapter adapter = (IssueReplyAdapter) target;
                IssueReply reply = (IssueReply) obj;
                IssueDetailActivity activity = adapter.activity;
                // Issue replies and repair-case comments share one report menu, told apart only by
                // the CommentCallback code passed with the item id and author.
                CommentActions.showReportMenu(activity, CommentCallback.ISSUE_REPLY.getValue(), reply.getId(), reply.getUser(), activity);
                break;
            }
            case 4: {
                RepairCaseCommentAdapter adapter = (RepairCaseCommentAdapter) target;
                RepairCaseComment comment = (RepairCaseComment) obj;
                RepairCaseDetailActivity activity = adapter.activity;
                CommentActions.showReportMenu(activity, CommentCallback.REPAIR_CASE_COMMENT.getValue(), comment.getId(), comment.getUser(), activity);
                break;
            }
            case 5: {
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                onClickListener.onClick(v);
                snackbar.dismiss();
                break;
            }
            default: {
                VodReplyAdapter adapter = (VodReplyAdapter) target;
                CommentReply reply = (CommentReply) obj;
                // Tapping a reply written by the signed-in user does nothing; any other reply
                // opens the reply screen with the adapter's source type, comment and reply limit.
                if (reply.getUser().getId() != UserSession.getUser().getId()) {
                    VodVideoReplyActivity.launch(adapter.activity, adapter.sourceType, adapter.comment, reply, reply.getUser(), adapter.replyLimit);
                }
                break;
            }
        }
    }
}
