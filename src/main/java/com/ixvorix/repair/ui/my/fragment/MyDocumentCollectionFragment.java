/*
 * Lists the user's collected documents with MyDocumentCollectionAdapter and opens a tapped
 * document through DocumentNavigator, storing it in selectedDocument. collectDocumentsFrom removes
 * documents from the collection one request at a time: each call sends an uncollect request for
 * the item at pos and hands the fragment, item, list, pos and request to CollectDocumentCallback.
 * Reaching the end of the list dismisses loading and refreshes the adapter. As on the
 * bought-documents screen, a ShareEvent received while started posts a share result for
 * selectedDocument and reopens it on success.
 */
package com.ixvorix.repair.ui.my.fragment;

import org.greenrobot.eventbus.EventBus;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.my.activity.MyCollectionActivity;
import com.ixvorix.repair.ui.my.adapter.MyDocumentCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.BusinessType;
import unnamed.CollectDocumentCallback;
import unnamed.DocumentCollectRequest;
import unnamed.CollectionUtils;
import unnamed.DocumentList;
import unnamed.DocumentNavigator;
import unnamed.LoadMode;
import unnamed.ProductItem;
import unnamed.RepairHelper;
import unnamed.ShareConstants;
import unnamed.ShareEvent;
import unnamed.ShareResult;
import unnamed.ShareScene;
import unnamed.SharePlatform;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏-资料列表
 */
public class MyDocumentCollectionFragment extends GenericListFragment
{
    /**
     * Written by onItemClick and read by the share handler for its id and for reopening. Null
     * before the first tap.
     */
    public ProductItem selectedDocument;

    @Override
    public void onItemClick(int position)
    {
        ProductItem document = (ProductItem) adapter.getItem(position);
        ProductItem item = new ProductItem();
        this.selectedDocument = document;

        // The cast throws ClassCastException unless the host is MyCollectionActivity.
        DocumentNavigator.open(document, item,
                (MyCollectionActivity) getActivity());
    }

    @Override
    public BaseRecyclerViewAdapter<ProductItem> createAdapter()
    {
        ArrayList<ProductItem> list = new ArrayList<>(0);
        // Rows use my_document_collection_item. The adapter's selectMode starts false, so
        // checkboxes stay hidden until it is switched on.
        return new MyDocumentCollectionAdapter(
                R.layout.my_document_collection_item, getContext(), list);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                RecyclerView.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.divider_item));

        return decoration;
    }

    @Override
    public Call<ApiResponse<DocumentList>> createCall()
    {
        long offsetId = 0;
        // A pull-up with rows present pages from the last row's extendId. For example, extendId 88
        // gives offset 88. Otherwise the offset is 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.data))
        {
            ProductItem item = (ProductItem) CollectionUtils.getFromEnd(1, adapter.data);
            offsetId = item.getExtendId();
        }

        return ApiClient.getService().fetchMyMoreDocumentCollections(offsetId);
    }

    @Override
    public String getDataName()
    {
        return getString(R.string.you_have_not_collected_document);
    }

    @Override
    public List<ProductItem> parseList(Object data)
    {
        // The cast assumes the payload is a DocumentList, matching createCall's response type.
        DocumentList list = (DocumentList) data;
        return list.getDocuments();
    }

    // Cancels the collection of the document at pos; once the end of the list is reached the list is refreshed
    public void collectDocumentsFrom(ArrayList<ProductItem> list, int pos)
    {
        // This is the end case. For a list of 3 items, calls with pos 0, 1 and 2 each send one
        // request, and pos 3 stops here. An empty list stops at pos 0 without any request. A pos
        // beyond the size would make list.get throw.
        if (list.size() == pos)
        {
            // Within this method, loading is dismissed only here.
            dismissLoading();

            // The whole list is refreshed at once instead of row by row.
            adapter.notifyDataSetChanged();

            return;
        }

        ProductItem item = list.get(pos);

        DocumentCollectRequest request = new DocumentCollectRequest();
        request.setDocumentId(item.getId());
        request.setCategoryId(item.getCategoryId());
        request.setBrandId(item.getBrandId());
        // Sends collected=false together with the item's document, category and brand ids.
        request.setCollected(false);

        Call<BaseResponse> call = ApiClient.getService().collectDocument(request);
        // The request is enqueued asynchronously, so this method returns before it completes.
        call.enqueue(new CollectDocumentCallback(this, item, list, pos, request));
    }

    @Override
    public void onStart()
    {
        // Paired with the unregister in onStop, so share events arrive only while the fragment is
        // started. A second register without an unregister makes EventBus throw.
        super.onStart();

        // 注册事件处理器
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // 注销事件处理器
        EventBus.getDefault().unregister(this);
    }

    // 分享成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event)
    {
        showLoading(R.string.msg_viewing_document);

        // TIMELINE is the default. ShareConstants.scene equal to 0 selects SESSION instead.
        int scene = ShareScene.TIMELINE.getValue();
        if (ShareConstants.scene == 0)
        {
            scene = ShareScene.SESSION.getValue();
        }

        ShareResult shareResult = new ShareResult();
        // The recorded result always names the WEIXIN platform, the DOCUMENT business type and
        // success true.
        shareResult.setPlatform(SharePlatform.WEIXIN.getValue());
        shareResult.setScene(scene);
        shareResult.setBusiness(BusinessType.DOCUMENT.getValue());
        shareResult.setBusinessId(selectedDocument.getId());
        shareResult.setSucceed(true);

        Call<BaseResponse> call = ApiClient.getService().addShareResult(shareResult);
        call.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error)
            {
                Log.e("Repair", "Post share result failed.", error);

                // Dismissed before the toast, so the failure message is not hidden behind the
                // loading indicator.
                dismissLoading();

                showToast("查看资料失败");
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissLoading();

                // Four outcomes: an ok body reopens the document; a successful call with an error
                // shows the server's message; a login redirect goes to RepairHelper; any other
                // failure shows a generic toast.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    ProductItem document = new ProductItem();

                    MyCollectionActivity activity = (MyCollectionActivity) getActivity();
                    // Reopens the document stored at tap time.
                    DocumentNavigator.open(selectedDocument,
                            document, activity);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, getActivity(), false);
                }
                else
                {
                    showToast("查看资料失败");
                }
            }
        });
    }

}
