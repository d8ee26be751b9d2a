/*
 * Routes callbacks from several unrelated interfaces through one class. Each instance pairs a kind
 * code with a target object, and each callback casts the target to the type it needs and acts on
 * it. Only the item and child click handlers read kind, and each chooses between two screens; the
 * other callbacks forward straight to the target. The target must match the interface in use, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;

import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.tencent.ocr.sdk.fragment.OcrHorDetectFragment;
import com.ixvorix.repair.ui.mall.aftersale.AfsGoodsSelectActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;
import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.EventListener;

final public class ListenerDispatcher implements ActivityResultCallback, OnItemClickListener, GroupedRecyclerViewAdapter.OnChildClickListener, EventListener.Factory, FragmentResultListener, InputConnectionCompat.OnCommitContentListener, com.tencent.ocr.sdk.holder.a
{
    /**
     * onItemClick uses 1 for the after-sale goods selection screen and any other value for order
     * details. onChildClick uses 2 for the after-sale list and any other value for the order list
     * fragment.
     */
    public final int kind;

    public final Object target;

    public ListenerDispatcher(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards each touch event unchanged to the OCR detect fragment.
     */
    @Override
    public void a(MotionEvent event)
    {
        ((OcrHorDetectFragment) target).forwardTouchEvent(event);
    }

    @Override
    public void onItemClick(int position)
    {
        int kind = this.kind;
        Object target = this.target;

        switch (kind)
        {
            // Toggles the clicked SKU's id in the selection set, then refreshes the list. The
            // select-all icon is marked only when every SKU of the order is selected: with 3 SKUs,
            // the third pick marks it and any later removal clears it.
            case 1:
                AfsGoodsSelectActivity activity = (AfsGoodsSelectActivity) target;
                int requestCode = AfsGoodsSelectActivity.REQUEST_CODE;
                AfterSaleGoods item = (AfterSaleGoods)activity.skuAdapter.getItem(position);

                HashSet selectedIds = activity.selectedIds;
                if (selectedIds.contains(item.getId()))
                {
                    selectedIds.remove(item.getId());
                }
                else
                {
                    selectedIds.add(item.getId());
                }
                activity.skuAdapter.notifyDataSetChanged();
                activity.selectAllIcon.setSelected(selectedIds.size() == activity.order.getSkus().size());
                break;
            default:
                OrderDetailActivity activity2 = (OrderDetailActivity) target;
                boolean paying = OrderDetailActivity.waitingForPayment;
                // Opens the goods detail page for the goods id of the clicked row.
                GoodsDetailActivity.start(activity2, ((AfterSaleGoods)activity2.goodsAdapter.getItem(position)).getGoodsId());
                break;
        }
    }

    @Override
    public EventListener create(Call call)
    {
        // Returns the same listener for every call, so all calls share its state.
        return (EventListener) target;
    }

    /**
     * Passes the activity result on to the target Kotlin function.
     */
    @Override
    public void onActivityResult(Object result)
    {
        ((Function1) target).invoke(result);
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter groupedRecyclerViewAdapter, HelperRecyclerViewHolder helper, int groupPosition, int childPosition, Object item)
    {
        int kind = this.kind;
        Object target = this.target;

        switch (kind)
        {
            case 2:
                AfterSaleListActivity activity = (AfterSaleListActivity) target;
                AfterSaleOrder order = (AfterSaleOrder) item;
                int defaultOffset = AfterSaleListActivity.DEFAULT_OFFSET;
                // Opens the after-sale detail screen, passing the clicked order's after-sale
                // number under the key "after_sale_no".
                String afterSaleNo = order.getAfterSaleNo();
                Bundle extras = new Bundle();
                extras.putString("after_sale_no", afterSaleNo);
                RepairHelper.startActivityWithExtras(activity, AfterSaleDetailActivity.class, extras, Boolean.FALSE);
                break;
            default:
                OrderListFragment fragment = (OrderListFragment) target;
                OrderDetail detail = (OrderDetail) item;
                // Opens order details for the clicked order number, with false as the last
                // argument.
                OrderDetailActivity.start(fragment.getActivity(), detail.getOrderNo(), false);
                break;
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts)
    {
        // When the input method grants read access to the URI, that permission must be requested
        // before reading. If the request fails, false is returned so the input method knows the
        // content was not taken.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)
        {
            try
            {
                inputContentInfo.requestPermission();
            }
            catch (Exception e)
            {
                return false;
            }
        }
        // Repackages the input method's content first as a ClipData item with its description,
        // then as ContentInfoCompat marked as coming from the input method, keeping the link URI
        // and extras.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns whatever the view did not consume, so null means the view
        // took everything and the commit counts as handled.
        return ViewCompat.performReceiveContent((View) target, payload) == null;
    }

    /**
     * Hands the request key and the bundle to the target function.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle)
    {
        ((BiFunction) target).invoke(requestKey, bundle);
    }
}
