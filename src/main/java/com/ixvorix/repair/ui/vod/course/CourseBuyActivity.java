/*
 * Confirms and pays for a course passed as the "course" extra. onCreate shows the loading state
 * and requests the order summary with confirmCourseOrder, giving CourseOrderCallback to enqueue.
 * onPayAction either starts a top-up or asks for confirmation and then sends buyCourse.
 * onActivityResult requests the order again when request 94234 comes back with result 94236.
 */
package com.ixvorix.repair.ui.vod.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.BuyCourseRequest;
import unnamed.ConfirmCourseOrderRequest;
import unnamed.ConfirmDialog;
import unnamed.CourseItem;
import unnamed.CourseOrderCallback;
import unnamed.CourseOrderResult;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.ResultCallback;
import unnamed.StatusLayoutManager;

/**
 * 购买课程订单页面
 *
 */
public class CourseBuyActivity extends ToolbarActivity
{
    public static final int DEFAULT_INDEX = 0;

    public StatusLayoutManager.LoadService loadingHelper;

    public LinearLayout contentLayout;

    public TextView titleText;

    public TextView priceText;

    public TextView originalPriceText;

    public TextView balanceText;

    public TextView totalText;

    public Button payButton;

    public CourseItem course;

    /**
     * Read by onPayAction, so paying depends on an order having already been stored in this field.
     */
    public CourseOrderResult order;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_buy);

        // The extra is required, because loadOrder and the buy request both read the course id.
        course = (CourseItem) getIntent().getSerializableExtra("course");

        contentLayout = findViewById(R.id.content_layout);

        titleText = findViewById(R.id.title_text);
        priceText = findViewById(R.id.price_text);
        originalPriceText = findViewById(R.id.original_price_text);
        balanceText = findViewById(R.id.balance_text);
        totalText = findViewById(R.id.total_text);
        payButton = findViewById(R.id.pay_button);

        setupToolbar("确认课程订单", null, null);

        // +页面管理框
        loadingHelper = StatusLayoutManager.getInstance().wrapView(contentLayout);
        // A retry from the error view goes through ReloadListener bound to this activity.
        loadingHelper.retryAction = new ReloadListener(5, this);

        loadOrder();
    }

    public final void loadOrder()
    {
        // Every order load, including a reload after onActivityResult, puts the content area back
        // into its loading state.
        loadingHelper.switchStatus(1);

        ConfirmCourseOrderRequest orderRequest = new ConfirmCourseOrderRequest();
        orderRequest.setCourseId(course.getId());

        ApiClient.getService().confirmCourseOrder(orderRequest).enqueue(new CourseOrderCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair triggers a reload; other results leave the
        // current order on screen.
        if (requestCode == 94234 && resultCode == 94236)
        {
            loadOrder();
        }
    }

    public void onPayAction(View view)
    {
        // When the order needs a top-up, no dialog is shown and the user goes straight to the
        // top-up flow.
        if (order.isNeedTopup())
        {
            Navigator.startTopup(this);
        }
        else
        {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.create();

            dialog.setTitle("确认课程订单");
            dialog.setMessage("您确认要购买此课程吗？");

            dialog.setConfirmListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The confirm dialog closes before the payment wait dialog appears, so the two
                    // are never shown together.
                    dialog.dismiss();

                    showLoadingDialog(R.string.pay_wait_tips);

                    BuyCourseRequest orderRequest = new BuyCourseRequest();
                    // The buy request carries only the course id, and its response goes to
                    // ResultCallback with this activity.
                    orderRequest.setCourseId(course.getId());

                    ApiClient.getService().buyCourse(orderRequest).enqueue(new ResultCallback(15, CourseBuyActivity.this));
                }
            });

            dialog.show();
        }
    }
}
