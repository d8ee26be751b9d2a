/*
 * Lists the negotiation records of one after-sale order; AfterSaleDetailActivity opens it with the
 * number under "after_sale_no". onCreate reads that number, wraps recordList in a status view
 * whose retry listener gets 9 and this activity, attaches an empty adapter and calls loadRecords.
 * loadRecords switches the status view and enqueues the request, and ConsultRecordCallback
 * receives this activity to handle the reply.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.mall.adapter.ConsultRecordAdapter;

import java.util.ArrayList;

import unnamed.AfterSaleNoRequest;
import unnamed.ApiClient;
import unnamed.ConsultRecordCallback;
import unnamed.IndexedClickListener;
import unnamed.StatusLayoutManager;

public class ConsultRecordListActivity extends ToolbarActivity
{
    public static final int DEFAULT_RECORD_INDEX = 0;

    public String afterSaleNo;

    public RecyclerView recordList;

    public StatusLayoutManager.LoadService statusView;

    public ConsultRecordAdapter recordAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492918);
        this.setToolbarTitleRes(2131886402);

        Intent intent = this.getIntent();
        // Must be read before loadRecords, which builds the request from this field.
        this.afterSaleNo = intent.getStringExtra("after_sale_no");

        recordList = this.findViewById(2131297366);

        // Created before loadRecords, which switches it on every call.
        statusView = StatusLayoutManager.getInstance().wrapView(recordList);
        statusView.retryAction = new IndexedClickListener(9, this);

        // The adapter starts with an empty list, so the list shows nothing until a response is
        // handled.
        recordAdapter = new ConsultRecordAdapter(2131493115, this, new ArrayList<>(0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(recordAdapter);

        this.loadRecords();
    }

    /**
     * 加载协商记录
     */
    public final void loadRecords()
    {
        // The status view is switched on each call, including calls made through the retry
        // listener.
        statusView.switchStatus(1);

        AfterSaleNoRequest request = new AfterSaleNoRequest();
        request.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().fetchAfterSaleConsultRecordList(request).enqueue(new ConsultRecordCallback(this));
    }
}
