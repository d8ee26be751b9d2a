/*
 * Order confirmation screen for one case video taken from the launch intent. On creation it wraps
 * its content in a load-status holder and at once sends a confirm-order request, whose callback
 * receives this activity. A pay tap either sends the user to top-up or, after a confirm dialog,
 * sends the purchase request. Coming back with one specific request and result code pair sends the
 * confirmation again.
 */
package com.ixvorix.repair.ui.vod.casevideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BuyCaseVideoRequest;
import unnamed.CaseVideoItem;
import unnamed.CaseVideoOrderResult;
import unnamed.ConfirmCaseVideoOrderRequest;
import unnamed.ConfirmDialog;
import unnamed.ConfirmOrderCallback;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.ResultCallback;
import unnamed.StatusLayoutManager;

/**
 * The case video buy activity.
 * 
 * 
 */
public class CaseVideoBuyActivity extends ToolbarActivity
{
    public LinearLayout loadingContainer;

    public TextView nameText;

    public TextView priceText;

    public TextView lengthText;

    public TextView dateText;

    public TextView countText;

    public Button payButton;

    public StatusLayoutManager.LoadService loadingState;

    /**
     * Read from the "caseVideo" extra in onCreate; its id feeds both the confirm and the buy
     * request, so it must be present before confirmOrder runs.
     */
    public CaseVideoItem caseVideo;

    /**
     * Dereferenced by onPayAction without a check, so a pay tap assumes it was populated earlier;
     * no code in this class assigns it.
     */
    public CaseVideoOrderResult userAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492913);

        Intent intent = this.getIntent();
        this.caseVideo = (CaseVideoItem) intent.getSerializableExtra("caseVideo");

        this.loadingContainer = (LinearLayout) findViewById(2131296997);
        this.nameText = (TextView) findViewById(2131297886);
        this.priceText = (TextView) findViewById(2131297883);
        this.lengthText = (TextView) findViewById(2131297885);
        this.dateText = (TextView) findViewById(2131297882);
        this.countText = (TextView) findViewById(2131297884);
        this.payButton = (Button) findViewById(2131296409);

        this.setupToolbar("确认案例视频订单", null, null);

        this.loadingState = StatusLayoutManager.getInstance().wrapView(this.loadingContainer);
        this.loadingState.retryAction = new ReloadListener(1, this);

        // Runs only after loadingState exists, because confirmOrder switches that holder's status
        // before sending.
        this.confirmOrder();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair fetches the confirmation again; any other result
        // leaves the screen unchanged.
        if (requestCode == 94234 && resultCode == 94236)
        {
            this.confirmOrder();
        }
    }

    public void onPayAction(View v)
    {
        // When the account needs a top-up the purchase dialog is never shown, and the method
        // returns right after starting top-up.
        if (this.userAccount.isNeedTopup())
        {
            Navigator.startTopup(this);

            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.create();

        confirmDialog.setTitle("确认案例视频订单");
        confirmDialog.setMessage("您确认要购买此案例视频吗？");
        confirmDialog.setConfirmListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // The dialog closes before the request goes out; the outcome arrives later in the
                // ResultCallback that is given this activity.
                confirmDialog.dismiss();

                showToastRes(2131886473);

                BuyCaseVideoRequest request = new BuyCaseVideoRequest();
                request.setCaseId(caseVideo.getId());

                ApiClient.getService().buyCaseVideo(request).enqueue(new ResultCallback(13, CaseVideoBuyActivity.this));
            }
        });

        confirmDialog.show();
    }

    /**
     * Confirm the order.
     */
    public final void confirmOrder()
    {
        // The holder is put into status 1 before every enqueue, including each repeat triggered
        // from onActivityResult.
        this.loadingState.switchStatus(1);

        ConfirmCaseVideoOrderRequest request = new ConfirmCaseVideoOrderRequest();
        request.setCaseId(this.caseVideo.getId());

        Call<ApiResponse<CaseVideoOrderResult>> call = ApiClient.getService().confirmCaseVideoOrder(request);
        call.enqueue(new ConfirmOrderCallback(this));
    }
}
