package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentPDFFileViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

import unnamed.OnItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {

    /** 点列表项：名称为 name 的那一项（经列表自己的点击监听） */
    static void pick(BaseRecyclerViewAdapter<?> adapter, Function<Object, String> nameOf, String name) {
        assertTrue("list never filled", AppStart.idleUntil(() -> !adapter.data.isEmpty(), 10000));
        List<?> items = adapter.data;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(nameOf.apply(items.get(i)))) {
                OnItemClickListener l = adapter.itemClickListener != null ? adapter.itemClickListener
                        : adapter.onItemClickListener != null ? adapter.onItemClickListener : adapter.f;
                l.onItemClick(i);
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** 从资料首页进入维修资料，选大众朗逸，返回车系的资料目录 */
    static DocumentTableActivity openSeries(String cate) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        main.tabs[1].performClick();
        DocumentHomeTabFragment home = (DocumentHomeTabFragment) main.fragments[1];
        assertTrue(AppStart.idleUntil(() -> home.cateAdapter != null, 10000));
        pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, cate);
        DocumentBrandActivity brands = (DocumentBrandActivity) AppStart.followStarted(main);
        pick(brands.brandAdapter, o -> ((unnamed.VehicleBrand) o).getName(), "大众");
        pick(brands.seriesAdapter, o -> ((unnamed.VehicleSeries) o).getName(), "朗逸");
        return (DocumentTableActivity) AppStart.followStarted(brands);
    }

    static String docName(Object o) {
        return ((unnamed.ProductItem) o).getName();
    }

    @Test
    public void documentHomeBrandSeriesFolderAndFreePdf() throws Exception {
        DocumentTableActivity table = openSeries("维修资料");
        pick(table.adapter, DocumentJobsTest::docName, "电路图");
        DocumentTableActivity folder = (DocumentTableActivity) AppStart.followStarted(table);
        pick(folder.adapter, DocumentJobsTest::docName, "发动机电控电路图");
        AppStart.idleUntil(() -> org.robolectric.Shadows.shadowOf(folder).peekNextStartedActivity() != null, 10000);
        Activity pdf = AppStart.followStarted(folder);
        assertTrue(pdf instanceof DocumentPDFFileViewActivity);
    }

    @Test
    public void paidDocumentNotBoughtLeadsToBuyingWithBalance() throws Exception {
        DocumentTableActivity table = openSeries("正时匹配");
        pick(table.adapter, DocumentJobsTest::docName, "朗逸正时标记");
        com.ixvorix.repair.ui.document.activity.DocumentBuyActivity buy =
                (com.ixvorix.repair.ui.document.activity.DocumentBuyActivity) AppStart.followStarted(table);
        assertTrue(AppStart.idleUntil(() -> buy.orderConfirm != null, 10000));
        buy.payButton.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ixvorix.repair.R.id.tv_core_dialog_confirm).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has("buy-document", 1001, 9212), 10000));
    }
}
