/*
 * Reuses the latest-articles list screen but fetches the user's collected articles, paging by the
 * id of the last loaded article. getDataName supplies the message shown when the list is empty.
 */
package com.ixvorix.repair.ui.my.fragment;

import com.ixvorix.repair.ui.article.fragment.ArticleLatestListFragment;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Article;
import unnamed.ArticleList;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.WithdrawRecordRequest;

/**
 * 我的收藏-文章
 */
public class MyArticleCollectionFragment extends ArticleLatestListFragment
{

    @Override
    public Call<ApiResponse<ArticleList>> createCall()
    {
        long offsetId = 0;
        // A pull-up with rows present uses the last article's id as the offset. For example, if
        // the last id is 120, the request asks with offset 120. A refresh or an empty list sends
        // 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.data))
        {
            Article item = (Article) CollectionUtils.getFromEnd(1, adapter.data);
            offsetId = item.getId();
        }

        // The offset travels inside a WithdrawRecordRequest object instead of as a bare argument.
        WithdrawRecordRequest request = new WithdrawRecordRequest();
        request.setOffsetId(offsetId);

        return ApiClient.getService().fetchMyMoreArticleCollections(request);
    }

    @Override
    public String getDataName()
    {
        return "您还没有收藏过文章";
    }
}
