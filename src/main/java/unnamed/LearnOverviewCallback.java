package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LearnOverviewCallback implements Callback<ApiResponse<LearnOverview>> {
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
            textView.setText(myLearnOverviewActivity.getString(2131886195, Integer.valueOf(data.getContinueDays())));
            this.activity.monthHoursText.setText(RepairHelper.getDurationBreakdown(data.getTotalDuration()));
            List<LearnTime> dailyLearnTimes = data.getDailyLearnTimes();
            LinkedHashMap linkedHashMap = new LinkedHashMap(7);
            DateAxisFormatter axisFormatter = new DateAxisFormatter(linkedHashMap);
            AxisBase xAxis = this.activity.durationChart.getXAxis();
            xAxis.i = true;
            xAxis.e = axisFormatter;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < dailyLearnTimes.size(); i++) {
                linkedHashMap.put(Integer.valueOf(i), dailyLearnTimes.get(i).getDateText());
                float duration = dailyLearnTimes.get(i).getDuration();
                Entry entry = new Entry(0, 0);
                entry.c = null;
                entry.b = duration;
                entry.d = i;
                arrayList.add(entry);
                arrayList2.add(Integer.valueOf(dailyLearnTimes.get(i).getDuration()));
            }
            int intValue = ((Integer) Collections.max(arrayList2)).intValue();
            AxisBase axisLeft = this.activity.durationChart.getAxisLeft();
            if (intValue > 0) {
                float f = intValue * 1.1f;
                axisLeft.o = true;
                axisLeft.p = f;
                axisLeft.r = Math.abs(f - axisLeft.q);
            } else {
                axisLeft.o = true;
                axisLeft.p = 10.0f;
                axisLeft.r = Math.abs(10.0f - axisLeft.q);
            }
            // Data set for the daily learning line
            LineDataSet dataSet = new LineDataSet();
            dataSet.a = null;
            dataSet.b = null;
            dataSet.c = "DataSet";
            dataSet.d = YAxis.AxisDependency.LEFT;
            dataSet.e = true;
            dataSet.g = Legend.LegendForm.DEFAULT;
            dataSet.h = Float.NaN;
            dataSet.i = Float.NaN;
            dataSet.j = true;
            dataSet.k = true;
            dataSet.l = new MPPointF();
            dataSet.m = 17.0f;
            dataSet.n = true;
            dataSet.a = new ArrayList();
            dataSet.b = new ArrayList();
            dataSet.a.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            dataSet.b.add(Integer.valueOf(-16777216));
            dataSet.c = "学习轨迹";
            dataSet.p = -3.4028235E38f;
            dataSet.q = Float.MAX_VALUE;
            dataSet.r = -3.4028235E38f;
            dataSet.s = Float.MAX_VALUE;
            dataSet.o = arrayList;
            if (!arrayList.isEmpty()) {
                dataSet.p = -3.4028235E38f;
                dataSet.q = Float.MAX_VALUE;
                dataSet.r = -3.4028235E38f;
                dataSet.s = Float.MAX_VALUE;
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    Entry entry = (Entry) item;
                    if (entry == null) {
                        continue;
                    }
                    if (entry.c() < dataSet.s) {
                        dataSet.s = entry.c();
                    }
                    if (entry.c() > dataSet.r) {
                        dataSet.r = entry.c();
                    }
                    dataSet.K0(entry);
                }
            }
            dataSet.t = Color.rgb(255, 187, 115);
            dataSet.u = true;
            dataSet.v = true;
            dataSet.w = 0.5f;
            dataSet.w = MathUtils.c(dataSet.w);
            dataSet.x = Color.rgb(140, 234, 255);
            dataSet.y = 85;
            dataSet.z = 2.5f;
            dataSet.A = LineDataSet.Mode.LINEAR;
            dataSet.B = null;
            dataSet.C = -1;
            dataSet.D = 8.0f;
            dataSet.E = 4.0f;
            dataSet.F = 0.2f;
            dataSet.G = new PushUtils(2);
            dataSet.H = true;
            dataSet.I = true;
            List<Integer> list = dataSet.B;
            if (list == null) {
                dataSet.B = new ArrayList();
            } else {
                list.clear();
            }
            dataSet.B.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            dataSet.f = new ChartValueFormatter();
            dataSet.d = YAxis.AxisDependency.LEFT;
            dataSet.z = MathUtils.c(2.0f);
            int rgb = Color.rgb(244, 117, 117);
            List<Integer> list2 = dataSet.a;
            if (list2 == null) {
                dataSet.a = new ArrayList();
            } else {
                list2.clear();
            }
            dataSet.a.add(Integer.valueOf(rgb));
            dataSet.F = 1.0f;
            dataSet.m = MathUtils.c(10.0f);
            int rgb2 = Color.rgb(244, 117, 117);
            dataSet.b.clear();
            dataSet.b.add(Integer.valueOf(rgb2));
            dataSet.H = true;
            dataSet.D = MathUtils.c(3.0f);
            int rgb3 = Color.rgb(244, 117, 117);
            List<Integer> list3 = dataSet.B;
            if (list3 == null) {
                dataSet.B = new ArrayList();
            } else {
                list3.clear();
            }
            dataSet.B.add(Integer.valueOf(rgb3));
            dataSet.j = true;
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(dataSet);
            ChartData lineData = new LineChartData(0);
            lineData.a = -3.4028235E38f;
            lineData.b = Float.MAX_VALUE;
            lineData.c = -3.4028235E38f;
            lineData.d = Float.MAX_VALUE;
            lineData.e = -3.4028235E38f;
            lineData.f = Float.MAX_VALUE;
            lineData.g = -3.4028235E38f;
            lineData.h = Float.MAX_VALUE;
            lineData.i = arrayList3;
            lineData.a();
            this.activity.durationChart.setData(lineData);
            // Animate the chart in along both axes
            ChartAnimator chartAnimator = this.activity.durationChart.t;
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0f, 1.0f});
            TimeInterpolator interpolator = Easing.a;
            animatorX.setInterpolator(interpolator);
            animatorX.setDuration(800L);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0f, 1.0f});
            animatorY.setInterpolator(interpolator);
            animatorY.setDuration(800L);
            animatorY.addUpdateListener(chartAnimator.a);
            animatorX.start();
            animatorY.start();
            this.activity.durationChart.getLegend().a = false;
            return;
        }
        if (body != null && body.getError() != null) {
            LoadingLayout.LoadStatus loadStatus = this.activity.loadingHelper;
            loadStatus.error = response.body().getError();
            loadStatus.showState(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, this.activity, true);
        } else {
            this.activity.loadingHelper.switchStatus(3);
        }
    }
}
