/*
 * Forwards a click on the learning overview screen to the activity's ranking navigation, passing
 * along the clicked view.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;

/**
 * 学习概况页的排行入口：打开学习排行
 */
public final class ChartNoOpClickListener implements View.OnClickListener {
    public final MyLearnOverviewActivity activity;

    public ChartNoOpClickListener(MyLearnOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.gotoRankingActivity(view);
    }
}
