/*
 * Lists wallet transactions by supplying the overrides a generic list screen needs. It builds the
 * request for each page, pulls the transaction list out of the response, and provides the adapter
 * and the divider. Paging is keyed by the id of an already loaded item, and the type held in
 * typeFilter is sent with every request. On the first load it also adds a toolbar filter button
 * built from the type filters the server returns.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.wallet.adapter.WalletTransactionAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.TransactionItem;
import unnamed.TransactionList;
import unnamed.TransactionsRequest;
import unnamed.TypeFilter;
import unnamed.WalletTransactionClickListener;

public class WalletTransactionActivity extends GenericListActivity
{
    /**
     * Starts as a default TypeFilter, so the first request sends whatever type that default holds.
     */
    public TypeFilter typeFilter = new TypeFilter();

    @Override
    public String getDataName()
    {
        return getString(R.string.lab_transaction_wallet);
    }

    @Override
    public List parseList(Object responseData)
    {
        // The cast expects the response data to be the TransactionList returned by
        // fetchTransactions.
        TransactionList transactionList = (TransactionList) responseData;
        return transactionList.getTransactions();
    }

    @Override
    public void onDataLoaded(Object responseData)
    {
        TransactionList transactionList = (TransactionList) responseData;

        // The base class handles the loaded data first, and only then is the filter button
        // considered.
        super.onDataLoaded(transactionList);

        // The filter button is set up only on the first load, so later pages do not attach another
        // listener. An empty or missing filter list leaves the toolbar text untouched.
        if (LoadMode.FirstToLoad.equals(loadType))
        {
            List<TypeFilter> filters = transactionList.getTypeFilters();

            if (!RepairHelper.isEmptyCollection(filters))
            {
                TextView typeText = findViewById(R.id.common_toolbar_right_tv);
                // A single space gives the text view some content, so the left drawable appears as
                // the visible button.
                typeText.setText(" ");

                Drawable filterDrawable = ContextCompat.getDrawable(this, R.drawable.ic_list_filter_32);
                typeText.setCompoundDrawablesWithIntrinsicBounds(filterDrawable, null, null, null);

                // The listener receives this activity and the server's filter list.
                typeText.setOnClickListener(new WalletTransactionClickListener(this, filters));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupToolbar("交易记录", null, null);
    }

    @Override
    public BaseRecyclerViewAdapter<TransactionItem> createAdapter()
    {
        return new WalletTransactionAdapter(R.layout.wallet_transaction_item, WalletTransactionActivity.this, new ArrayList<>(0));
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable itemDrawable = getDrawable(R.drawable.item_divider);
        itemDecoration.setDrawable(itemDrawable);
        return itemDecoration;
    }

    @Override
    public Call<ApiResponse<TransactionList>> createCall()
    {
        long offsetId = 0;
        // Only a pull-up with items already loaded sends a cursor; any other load mode, or an
        // empty list, sends 0. For example, if the item picked by getFromEnd(1, adapter.items) has
        // id 120, the request carries offsetId 120.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items))
        {
            offsetId = ((TransactionItem) CollectionUtils.getFromEnd(1, adapter.items)).getId();
        }

        TransactionsRequest request = new TransactionsRequest();
        request.setType(typeFilter.getType());
        request.setOffsetId(offsetId);

        return ApiClient.getApiService().fetchTransactions(request);
    }
}
