/*
 * One step of a batch that uncollects documents one at a time, with each callback starting the
 * next step. On success the item leaves the adapter data and the fragment moves to the next
 * position. On any failure the chain stops: loading is dismissed and the list is redrawn, so items
 * already removed stay gone.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.my.fragment.MyDocumentCollectionFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 批量取消资料收藏的一步：成功后从列表移除该项，再取消下一项；失败则停下并提示
 */
public final class CollectDocumentCallback implements Callback<BaseResponse>
{
    public final MyDocumentCollectionFragment fragment;

    public final ProductItem item;

    /**
     * The full batch being processed; pos indexes the item this step handled.
     */
    public final ArrayList<ProductItem> list;

    public final int pos;

    public final DocumentCollectRequest request;

    public CollectDocumentCallback(MyDocumentCollectionFragment fragment, ProductItem item, ArrayList<ProductItem> list, int pos, DocumentCollectRequest request)
    {
        this.fragment = fragment;
        this.item = item;
        this.list = list;
        this.pos = pos;
        this.request = request;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        if (response.isSuccessful() && response.body() != null && response.body().isOkey())
        {
            // The data is changed without a notify here; the redraw happens in the failure paths
            // below.
            fragment.adapter.data.remove(item);
            // Continues at pos + 1 with the same list; the fragment decides when the batch is
            // finished.
            fragment.collectDocumentsFrom(list, pos + 1);
            return;
        }

        fragment.dismissLoading();
        // Redraws so removals from earlier successful steps show up before the toast.
        fragment.adapter.notifyDataSetChanged();
        // A body that came back but was not okay shows the server's error; otherwise a fixed
        // failure message is shown.
        if (response.isSuccessful() && response.body() != null)
        {
            fragment.showToast(response.body().getError());
        }
        else
        {
            fragment.showToast("\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        Log.e("Repair", "Cancel document collection failed.", t);
        fragment.dismissLoading();
        fragment.adapter.notifyDataSetChanged();
        fragment.showToast("\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
    }
}
