/*
 * Gives the generic list fragment what it needs for the latest-articles list: an adapter, an
 * empty-state label, the request for each page, the mapping from response to items, and item
 * clicks. Pages are chained by article id. A pull-up load sends the id of an item read from the
 * end of the list already loaded, and any other load sends 0. Opening an article needs a signed-in
 * user.
 */
package com.ixvorix.repair.ui.article.fragment;

import android.content.Intent;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;
import com.ixvorix.repair.ui.article.adapter.ArticleListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ArticleItem;
import unnamed.ArticleList;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.UserSession;
import unnamed.WithdrawRecordRequest;

/**
 * 最新文章列表片段
 *
 */
public class ArticleLatestListFragment extends GenericListFragment<ArticleItem, ArticleList> {

    @Override
    public final BaseRecyclerViewAdapter<ArticleItem> createAdapter() {
        // The adapter starts empty, and the base fragment fills its data list from the loaded
        // pages.
        return new ArticleListAdapter(R.layout.article_list_item, getContext(), new ArrayList<>(0));
    }

    @Override
    public String getDataName() {
        // The empty-state label, meaning "no articles yet".
        return "暂无文章";
    }

    @Override
    public Call<ApiResponse<ArticleList>> createCall() {
        long offsetId;
        // Only a pull-up load on a list that already has items uses an offset. A refresh, or a
        // first load on an empty list, sends 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList)) {
            // CollectionUtils.getFromEnd(1, ...) picks the item at the end of the loaded list, and
            // its id becomes the offset for the next page.
            offsetId = ((ArticleItem) CollectionUtils.getFromEnd(1, adapter.dataList)).getId();
        } else {
            offsetId = 0;
        }

        WithdrawRecordRequest request = new WithdrawRecordRequest();
        request.setOffsetId(offsetId);
        return ApiClient.getApiService().fetchMoreArticles(request);
    }

    @Override
    public final List parseList(ArticleList game) {
        return game.getArticles();
    }

    @Override
    public final void onItemClick(int pos) {
        ArticleItem item = adapter.getItem(pos);
        // A position with no item is ignored.
        if (item == null) {
            return;
        }

        // 未登录跳转登录页
        if (!UserSession.isLoggedIn()) {
            // A signed-out user is sent to login and the article is not opened; the user has to
            // tap the item again.
            AccountLoginActivity.launchForResult(getActivity(), false);
            return;
        }

        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
        // The whole item is passed under the key "article".
        intent.putExtra("article", item);
        startActivity(intent);
    }
}
