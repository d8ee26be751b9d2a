/*
 * Lists the user's training certificates in pages on top of GenericListActivity, which drives the
 * loading cycle. This class supplies four things: the empty-list text, the adapter, the network
 * call for the current load type, and a way to pull the certificate list out of a response. Paging
 * is offset-based, keyed on a certificate id from the list already shown.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.vod.adapter.TrainCertificateAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Certificate;
import unnamed.CertificateListResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.OffsetRequest;
import unnamed.RepairHelper;

public class TrainCertificateListActivity extends GenericListActivity {
    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final String getDataName() {
        return "暂无培训证书";
    }

    @Override
    public final List parseList(Object response) {
        // The cast holds because createCall requests a CertificateListResponse.
        CertificateListResponse result = (CertificateListResponse) response;
        return result.getCertificates();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        v("培训证书", null, null);
    }

    @Override
    public final BaseRecyclerViewAdapter<Certificate> createAdapter() {
        // The adapter starts empty; rows come from lists that parseList extracts.
        return new TrainCertificateAdapter(R.layout.item_train_certificate, this, new ArrayList<>(0));
    }

    @Override
    public final Call<ApiResponse<CertificateListResponse>> createCall() {
        // A first load or a refresh sends offset 0. A pull-up load with items already present
        // instead sends the id of the certificate that CollectionUtils.getFromEnd(1, ...) picks
        // from the end of adapter.e, so the request continues from what is on screen.
        int offsetId = DEFAULT_OFFSET;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            offsetId = ((Certificate) CollectionUtils.getFromEnd(1, adapter.e)).getId();
        }

        OffsetRequest request = new OffsetRequest();
        request.setOffsetId(offsetId);

        return ApiClient.getInstance().fetchMoreTrainCerts(request);
    }
}
