/*
 * Fills the course buying screen from the reply to a course order confirmation. On an OK body it
 * stores the order on the activity and shows the course name and the balance. The course's charge
 * text goes into three views: price, original price and total. The pay button label depends on
 * whether a top-up is needed, and the loading helper then switches to status 2. Every failure path
 * switches to status 3, except the login redirect, which is handed to RepairHelper.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.course.CourseBuyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认课程订单：显示课程、价格和余额；余额不足时支付按钮去充值
 */
public final class CourseOrderCallback implements Callback<ApiResponse<CourseOrderResult>> {
    public final CourseBuyActivity activity;

    public CourseOrderCallback(CourseBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CourseOrderResult>> call, Response<ApiResponse<CourseOrderResult>> response) {
        // isSuccessful is the HTTP-level check and isOkey is the app-level check on the body; both
        // must pass to fill the screen.
        if (response.isSuccessful() && response.body().isOkey()) {
            CourseOrderResult order = response.body().getData();
            activity.order = order;
            // The order's own course wins, and the activity's course is used only when the order
            // carries none.
            CourseItem course = order.getCourse() != null ? order.getCourse() : activity.course;
            activity.titleText.setText(course.getName());
            activity.priceText.setText(course.getChargeText());
            activity.originalPriceText.setText(course.getChargeText());
            activity.balanceText.setText(order.getBalanceText());
            activity.totalText.setText(course.getChargeText());
            activity.payButton.setText(order.isNeedTopup() ? "余额不足，去充值" : "确认支付");
            activity.loadingHelper.switchStatus(2);
        } else if (response.isSuccessful()) {
            // The server's error text is put on the helper's tag before the switch, so it is set
            // whenever status 3 comes from a failed body.
            activity.loadingHelper.tag = response.body().getError();
            activity.loadingHelper.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            // Reached only after an HTTP failure; this callback passes true here, while the order
            // dialogs in this document pass false.
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.loadingHelper.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<CourseOrderResult>> call, Throwable t) {
        Log.e("Repair", "Confirm course order failed.", t);
        activity.loadingHelper.switchStatus(3);
    }
}
