/*
 * Retrofit callback that fills the learning-overview screen from an ApiResponse. A usable response
 * (HTTP success, body present, isOkey true, data present) switches the activity's loading helper
 * to status 2. It then writes today's duration, the continuous-day count and the total duration
 * into three text views, and draws the daily learn times as one line on durationChart. Otherwise,
 * a server error is stored as the helper's tag before status 3, a login redirect is handed to
 * RepairHelper, and anything else, like a transport failure, also ends in status 3.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LearnOverviewCallback implements Callback<ApiResponse<LearnOverview>> {
    /**
     * Supplies every view this callback updates and the loadingHelper whose status it switches.
     */
    public final MyLearnOverviewActivity activity;

    public LearnOverviewCallback(MyLearnOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ApiResponse<LearnOverview>> call, Throwable t) {
        Log.e("Repair", "Fetch learn overview failed.", t);
        this.activity.loadingHelper.switchStatus(3);
    }

    @Override
    public final void onResponse(Call<ApiResponse<LearnOverview>> call, Response<ApiResponse<LearnOverview>> response) {
        ApiResponse<LearnOverview> body = response.body();
        if (response.isSuccessful() && body != null && body.isOkey() && body.getData() != null) {
            this.activity.loadingHelper.switchStatus(2);
            LearnOverview data = body.getData();
            if (data == null) {
                return;
            }
            this.activity.totalHoursText.setText(RepairHelper.getDurationBreakdown(data.getTodayDuration()));
            TextView textView = this.activity.weekHoursText;
            MyLearnOverviewActivity myLearnOverviewActivity = this.activity;
            // The string resource is formatted with the continuous-day count as its one argument.
            textView.setText(myLearnOverviewActivity.getString(2131886195, Integer.valueOf(data.getContinueDays())));
            this.activity.monthHoursText.setText(RepairHelper.getDurationBreakdown(data.getTotalDuration()));
            List<LearnTime> dailyLearnTimes = data.getDailyLearnTimes();
            // Maps each x index to its date label; it is handed to the axis formatter before the
            // loop below fills it. The 7 is only an initial capacity, so more days still fit.
            LinkedHashMap linkedHashMap = new LinkedHashMap(7);
            DateAxisFormatter axisFormatter = new DateAxisFormatter(linkedHashMap);
            XAxis xAxis = this.activity.durationChart.getXAxis();
            xAxis.setValueFormatter(axisFormatter);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Day i becomes point (i, duration), e.g. durations 30, 0, 90 give (0,30), (1,0),
            // (2,90); arrayList2 keeps the same durations as Integers for the maximum below.
            for (int i = 0; i < dailyLearnTimes.size(); i++) {
                linkedHashMap.put(Integer.valueOf(i), dailyLearnTimes.get(i).getDateText());
                float duration = dailyLearnTimes.get(i).getDuration();
                Entry entry = new Entry(i, duration);
                arrayList.add(entry);
                arrayList2.add(Integer.valueOf(dailyLearnTimes.get(i).getDuration()));
            }
            // Falls back to 0 for an empty list, where Collections.max would throw
            // NoSuchElementException.
            int intValue = arrayList2.isEmpty() ? 0 : ((Integer) Collections.max(arrayList2)).intValue();
            YAxis axisLeft = this.activity.durationChart.getAxisLeft();
            // Leaves 10% headroom above the tallest point, e.g. a maximum of 90 gives an axis top
            // of 99.0; with no positive duration the top is fixed at 10.
            if (intValue > 0) {
                float f = intValue * 1.1f;
                axisLeft.setAxisMaximum(f);
            } else {
                axisLeft.setAxisMaximum(10.0f);
            }
            // Data set for the daily learning line
            LineDataSet dataSet = new LineDataSet(arrayList, "学习轨迹");
            dataSet.setValueFormatter(new ChartValueFormatter());
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setLineWidth(2.0f);
            dataSet.setColor(Color.rgb(244, 117, 117));
            dataSet.setCubicIntensity(1.0f);
            dataSet.setValueTextSize(10.0f);
            dataSet.setValueTextColor(Color.rgb(244, 117, 117));
            dataSet.setDrawCircles(true);
            dataSet.setCircleRadius(3.0f);
            dataSet.setCircleColor(Color.rgb(244, 117, 117));
            dataSet.setDrawValues(true);
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(dataSet);
            LineData lineData = new LineData(arrayList3);
            this.activity.durationChart.setData(lineData);
            // Animate the chart in along both axes
            this.activity.durationChart.animateXY(800, 800);
            this.activity.durationChart.getLegend().setEnabled(false);
            return;
        }
        // Reached only when the success branch did not return; a server error takes precedence
        // over the login-redirect check.
        if (body != null && body.getError() != null) {
            StatusLayoutManager.LoadService loadStatus = this.activity.loadingHelper;
            // response.body() is the same body checked above; the error is put on the loading
            // service before the switch to status 3.
            loadStatus.tag = response.body().getError();
            loadStatus.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, this.activity, true);
        } else {
            this.activity.loadingHelper.switchStatus(3);
        }
    }
}
