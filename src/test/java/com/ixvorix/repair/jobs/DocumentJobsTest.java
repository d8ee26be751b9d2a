/*
 * Robolectric tests of the document section, reached from the main screen's second tab. Most tests
 * sign in, pick a category tile, a brand and a series, then open entries of the series' document
 * table. They check which viewer starts, or that a membership dialog or a buy screen appears
 * instead. pick is the shared step: it waits for an adapter's data, finds the entry with a name
 * extractor and calls the adapter's own click listener, so rows need not be laid out. Each screen
 * is followed from the one that started it through AppStart.followStarted, so steps must run in
 * the order the app starts activities; effects are checked in views or in AppStart.store()
 * records.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.document.activity.ConstructionMechanicalActivity;
import com.ixvorix.repair.ui.document.activity.DieselCommonRailActivity;
import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentImgFileViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTreeActivity;
import com.ixvorix.repair.ui.document.activity.DocumentPDFFileViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;
import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ralsavia.widget.indexbar.IndexBar;
import com.ralsavia.widget.indexbar.IndexLayout;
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
        // Waits up to 10 s for data, so an empty list fails here with its own message rather than
        // as a missing name below.
        assertTrue("list never filled", AppStart.idleUntil(() -> !adapter.data.isEmpty(), 10000));
        List<?> items = adapter.data;
        for (int i = 0; i < items.size(); i++) {
            // nameOf casts each item to the type that list holds, so a wrong extractor fails with
            // a ClassCastException; when names repeat, the first match wins.
            if (name.equals(nameOf.apply(items.get(i)))) {
                // Takes itemClickListener, else onItemClickListener, else f; calling it with the
                // index skips any view, so the row need not be on screen.
                OnItemClickListener l = adapter.itemClickListener != null ? adapter.itemClickListener
                        : adapter.onItemClickListener != null ? adapter.onItemClickListener : adapter.f;
                l.onItemClick(i);
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** 以 phone 登录，返回资料首页（其分类入口已载入） */
    static DocumentHomeTabFragment documentHome(String phone) throws Exception {
        // Each call starts the app again; signIn runs on the already running main screen.
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        // tabs[1] and fragments[1] share an index: the tab click brings up the fragment read on
        // the next line.
        main.tabs[1].performClick();
        DocumentHomeTabFragment home = (DocumentHomeTabFragment) main.fragments[1];
        // cateAdapter is null until the fragment has built it; pick later waits for its data.
        assertTrue(AppStart.idleUntil(() -> home.cateAdapter != null, 10000));
        return home;
    }

    /** 从资料首页进入维修资料，选大众朗逸，返回车系的资料目录 */
    static DocumentTableActivity openSeries(String cate) throws Exception {
        // The first seed phone is recorded in the store as user 1001, as the collect check in the
        // first test shows.
        return openSeries("13800000001", cate, "大众", "朗逸");
    }

    /** 以 phone 登录，从资料首页进入分类 cate，选品牌 brand 的车系 name，返回车系的资料目录 */
    static DocumentTableActivity openSeries(String phone, String cate, String brand, String name) throws Exception {
        DocumentHomeTabFragment home = documentHome(phone);
        pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, cate);
        // The tile tap starts the brand screen from the fragment's hosting activity, so it is
        // followed from there.
        DocumentBrandActivity brands = (DocumentBrandActivity) AppStart.followStarted(home.getActivity());
        pick(brands.brandAdapter, o -> ((unnamed.VehicleBrand) o).getName(), brand);
        pick(brands.seriesAdapter, o -> ((unnamed.VehicleSeries) o).getName(), name);
        // Only the series tap starts the table, so it is followed after both picks.
        return (DocumentTableActivity) AppStart.followStarted(brands);
    }

    /** 视图在标题栏之下，没被它盖住 */
    static boolean belowToolbar(Activity activity, int id) {
        android.view.View toolbar = activity.findViewById(com.ixvorix.repair.R.id.common_toolbar);
        int[] bar = new int[2];
        int[] view = new int[2];
        toolbar.getLocationInWindow(bar);
        activity.findViewById(id).getLocationInWindow(view);
        // Both positions are window coordinates, so the check holds whatever layouts wrap the
        // views; for example, a toolbar at y 24 with height 56 needs the view at y 80 or more.
        return view[1] >= bar[1] + toolbar.getHeight();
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
        // This entry starts its viewer after an asynchronous step, so the test waits until a start
        // is pending before following it.
        AppStart.idleUntil(() -> org.robolectric.Shadows.shadowOf(folder).peekNextStartedActivity() != null, 10000);
        DocumentPDFFileViewActivity pdf = (DocumentPDFFileViewActivity) AppStart.followStarted(folder);
        // A counter of 1/1 shows the PDF rendered its only page.
        assertTrue(AppStart.idleUntil(() -> "1/1".equals(pdf.pageNumberText.getText().toString()), 10000));
        assertTrue(belowToolbar(pdf, com.ixvorix.repair.R.id.textview_number));
        AppStart.click(pdf, "收藏");
        // Collecting is checked in the store as a collect-document record of user 1001 and 9202,
        // not in the UI.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has("collect-document", 1001, 9202), 10000));
        AppStart.click(pdf, "纠错");
        // The correction screen is started from the viewer; submitting it must finish it.
        Activity correct = AppStart.followStarted(pdf);
        AppStart.click(correct, "内容错误");
        ((android.widget.EditText) correct.findViewById(com.ixvorix.repair.R.id.edt_description)).setText("第二页喷油器线色标错了");
        AppStart.click(correct, "提交");
        assertTrue(AppStart.idleUntil(correct::isFinishing, 10000));
    }

    /** 打开资料目录 table 里名为 name 的资料，返回打开的查看页（没打开时为 null） */
    static Activity open(DocumentTableActivity table, String name) {
        pick(table.adapter, DocumentJobsTest::docName, name);
        // Waits at most 5 s; a refused entry starts nothing, and its result is not asserted
        // because null is a valid outcome.
        AppStart.idleUntil(() -> org.robolectric.Shadows.shadowOf(table).peekNextStartedActivity() != null, 5000);
        // peekNextStartedActivity leaves the intent in place, so followStarted can still take it;
        // null means nothing was started.
        return org.robolectric.Shadows.shadowOf(table).peekNextStartedActivity() == null ? null : AppStart.followStarted(table);
    }

    @Test
    public void vipOnlyDocumentRefusedForNonVip() throws Exception {
        // The second seed phone is recorded as user 1002 in the cart and purchase tests; here its
        // tap on the entry must start no viewer.
        DocumentTableActivity table = openSeries("13800000002", "维修资料", "大众", "朗逸");
        pick(table.adapter, DocumentJobsTest::docName, "电路图");
        DocumentTableActivity folder = (DocumentTableActivity) AppStart.followStarted(table);
        assertNull(open(folder, "整车线束图"));
        // The refusal is seen only as the latest dialog being a MembershipDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof unnamed.MembershipDialog);
    }

    @Test
    public void vipOnlyDocumentOpensForVip() throws Exception {
        DocumentTableActivity table = openSeries("13800000001", "针脚定义", "解放", "J6P");
        DocumentHtmlViewActivity html = (DocumentHtmlViewActivity) open(table, "J6P ECU针脚定义");
        // The HTML entry is checked through its detail's download URL, not through the rendered
        // page.
        assertTrue(html.documentDetail.getDownloadUrl().endsWith("pin-definition.html"));
    }

    @Test
    public void paidDocumentOpensUnboughtForGoldVip() throws Exception {
        DocumentTableActivity table = openSeries("13800000001", "正时匹配", "大众", "朗逸");
        DocumentImgFileViewActivity img = (DocumentImgFileViewActivity) open(table, "朗逸正时标记");
        // Waits for the image loader's status to reach 2; the same entry sends user 1002 to the
        // buy screen in the last purchase test.
        assertTrue(AppStart.idleUntil(() -> img.imageLoader.status == 2, 10000));
    }

    @Test
    public void imageDocumentShown() throws Exception {
        DocumentTableActivity table = openSeries("13800000001", "维修资料", "丰田", "卡罗拉");
        DocumentImgFileViewActivity img = (DocumentImgFileViewActivity) open(table, "卡罗拉电路图");
        assertTrue(AppStart.idleUntil(() -> img.imageLoader.status == 2, 10000));
    }

    @Test
    public void boughtDocumentOpens() throws Exception {
        DocumentTableActivity table = openSeries("13800000001", "维修资料", "大众", "帕萨特");
        assertTrue(open(table, "DSG变速箱维修手册") instanceof DocumentPDFFileViewActivity);
    }

    @Test
    public void treeDocumentShowsHtmlPage() throws Exception {
        DocumentTableActivity table = openSeries("维修资料");
        pick(table.adapter, DocumentJobsTest::docName, "维修手册");
        DocumentTreeActivity tree = (DocumentTreeActivity) AppStart.followStarted(table);
        // The tree needs at least one row before its folder label's position and a node tap can be
        // checked.
        assertTrue(AppStart.idleUntil(() -> tree.treeAdapter.getItemCount() > 0, 10000));
        assertTrue(belowToolbar(tree, com.ixvorix.repair.R.id.tv_document_tree_folder));
        AppStart.click(tree, "保养复位");
        // documentDetail stays null until the tapped node's detail has loaded.
        assertTrue(AppStart.idleUntil(() -> tree.documentDetail != null, 10000));
        assertTrue(tree.documentDetail.getDownloadUrl().endsWith("maintenance-reset.html"));
    }

    @Test
    public void classificationNarrowsTheBrands() throws Exception {
        // Unlike documentHome, this path calls no signIn before opening the tab.
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabs[1].performClick();
        DocumentHomeTabFragment home = (DocumentHomeTabFragment) main.fragments[1];
        assertTrue(AppStart.idleUntil(() -> home.cateAdapter != null, 10000));
        pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, "维修资料");
        // Followed from main, the activity hosting the document fragment.
        DocumentBrandActivity brands = (DocumentBrandActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(brands.classificationRecycler).containsAll(List.of("发动机", "变速箱")), 10000));
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(brands.brandRecycler).containsAll(List.of("大众", "丰田")), 10000));
        // Tapping the 变速箱 classification must drop 丰田 from the visible brands while 大众 stays.
        CommunityJobsTest.tap(brands.classificationRecycler, "变速箱");
        assertTrue(AppStart.idleUntil(() -> !AppStart.visibleTexts(brands.brandRecycler).contains("丰田"), 10000));
        assertTrue(AppStart.visibleTexts(brands.brandRecycler).contains("大众"));
    }

    @Test
    public void seriesSearchLeadsToHtmlDocument() throws Exception {
        DocumentHomeTabFragment home = documentHome("13800000001");
        pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, "保养灯归零");
        DocumentBrandActivity brands = (DocumentBrandActivity) AppStart.followStarted(home.getActivity());
        // The hint text opens brands.searchDialog; the test fills its input and calls search()
        // directly.
        AppStart.click(brands, "搜索车系或品牌");
        unnamed.SearchDialog search = brands.searchDialog;
        search.input.setText("雅阁");
        search.search();
        DocSeriesSearchActivity found = (DocSeriesSearchActivity) AppStart.followStarted(brands);
        // Search results wrap each series in a SeriesItem, so the name is read through its series
        // field.
        pick(found.seriesAdapter, o -> ((unnamed.SeriesItem) o).series.getName(), "雅阁");
        DocumentTableActivity table = (DocumentTableActivity) AppStart.followStarted(found);
        assertTrue(open(table, "雅阁保养灯归零") instanceof DocumentHtmlViewActivity);
    }

    @Test
    public void paidDocumentNotBoughtLeadsToBuyingWithBalance() throws Exception {
        DocumentTableActivity table = openSeries("13800000002", "正时匹配", "大众", "朗逸");
        // For user 1002 this paid entry starts the buy screen instead of a viewer.
        pick(table.adapter, DocumentJobsTest::docName, "朗逸正时标记");
        com.ixvorix.repair.ui.document.activity.DocumentBuyActivity buy =
                (com.ixvorix.repair.ui.document.activity.DocumentBuyActivity) AppStart.followStarted(table);
        // The pay button is used only after orderConfirm has arrived; it opens a dialog whose
        // confirm button completes the purchase.
        assertTrue(AppStart.idleUntil(() -> buy.orderConfirm != null, 10000));
        buy.payButton.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ixvorix.repair.R.id.tv_core_dialog_confirm).performClick();
        // The purchase is seen as a buy-document record of user 1002 and 9212.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has("buy-document", 1002, 9212), 10000));
    }

    /**
     * The diesel and machinery screens label their items by name, while home tiles use title.
     */
    static String cateName(Object o) {
        return ((unnamed.CategoryItem) o).name;
    }

    /** 从 from 点分类入口列表 adapter 的每个资料分类（编号大于 0）：品牌列表载入，没有出错 */
    static void everyCategoryLoads(Activity from, BaseRecyclerViewAdapter<?> adapter, Function<Object, String> nameOf) {
        for (Object o : adapter.data) {
            // Items with an id of 0 or below are skipped; each other one starts its own brand
            // screen from the same from activity, and the assertion message is the item's name.
            if (((unnamed.CategoryItem) o).id > 0) {
                pick(adapter, nameOf, nameOf.apply(o));
                DocumentBrandActivity brands = (DocumentBrandActivity) AppStart.followStarted(from);
                assertTrue(nameOf.apply(o), AppStart.idleUntil(() -> brands.brandLoading.status == 2, 10000));
            }
        }
    }

    /** 从品牌列表选品牌 brand 的车系 series，打开它资料目录里的 document，返回打开的查看页 */
    static Activity openFromBrands(DocumentBrandActivity brands, String brand, String series, String document) {
        pick(brands.brandAdapter, o -> ((unnamed.VehicleBrand) o).getName(), brand);
        pick(brands.seriesAdapter, o -> ((unnamed.VehicleSeries) o).getName(), series);
        // The table is followed from the brand screen only after the series pick.
        return open((DocumentTableActivity) AppStart.followStarted(brands), document);
    }

    @Test
    public void everyDocumentTileOpensItsCategoryAndDieselAndMachineryReachADocument() throws Exception {
        DocumentHomeTabFragment home = documentHome("13800000001");
        // Every home tile with an id is opened first, then 柴油共轨 leads to a screen whose own
        // categories are checked the same way, and its 工程机械 entry to a third.
        everyCategoryLoads(home.getActivity(), home.cateAdapter, o -> ((unnamed.CategoryItem) o).title);
        pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, "柴油共轨");
        DieselCommonRailActivity rail = (DieselCommonRailActivity) AppStart.followStarted(home.getActivity());
        everyCategoryLoads(rail, rail.adapter, DocumentJobsTest::cateName);
        pick(rail.adapter, DocumentJobsTest::cateName, "工程机械");
        ConstructionMechanicalActivity machinery = (ConstructionMechanicalActivity) AppStart.followStarted(rail);
        everyCategoryLoads(machinery, machinery.adapter, DocumentJobsTest::cateName);

        // rail and machinery stay usable after all their categories were opened, so they are
        // picked from again.
        pick(rail.adapter, DocumentJobsTest::cateName, "后处理");
        assertTrue(openFromBrands((DocumentBrandActivity) AppStart.followStarted(rail), "解放", "J6P", "J6P 后处理系统线路图")
                instanceof DocumentImgFileViewActivity);
        pick(machinery.adapter, DocumentJobsTest::cateName, "电路图纸");
        assertTrue(openFromBrands((DocumentBrandActivity) AppStart.followStarted(machinery), "东风", "天龙KL", "天龙KL 整车电路图")
                instanceof DocumentPDFFileViewActivity);
    }

    /** 按下字母索引条的最后一个字母（J）：品牌列表滚到解放，它原在屏幕之下 */
    static void lastLetterShowsJiefang(IndexLayout index, RecyclerView brands) {
        // Precondition: the list shows 奥迪 and not 解放, so a later 解放 proves the list scrolled.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(brands).contains("奥迪"), 10000));
        assertFalse(AppStart.visibleTexts(brands).contains("解放"));
        IndexBar bar = index.getIndexBar();
        // A DOWN event at the bar's middle x and its bottom pixel row (height - 1), in the bar's
        // own coordinates, lands on the last letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() - 1, 0));
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(brands).contains("解放"), 10000));
    }

    @Test
    public void indexBarsOfPinDefinitionsAndManualsScrollToTheTappedLetter() throws Exception {
        // Reuses the fault-code helper, which signs in as the first seed phone and returns the
        // screen the tile starts.
        DieselCommonRailActivity rail = (DieselCommonRailActivity) FaultCodeJobsTest.fromDocumentHome("柴油共轨");
        pick(rail.adapter, DocumentJobsTest::cateName, "ECU针脚定义");
        EcuPinDefinitionActivity pins = (EcuPinDefinitionActivity) AppStart.followStarted(rail);
        lastLetterShowsJiefang(pins.indexLayout, pins.brandRecycler);
        pick(rail.adapter, DocumentJobsTest::cateName, "维修手册");
        MaintenanceManualActivity manuals = (MaintenanceManualActivity) AppStart.followStarted(rail);
        // The manuals screen's brand index is checked after tapping 全车电路图.
        AppStart.click(manuals, "全车电路图");
        lastLetterShowsJiefang(manuals.indexLayout, manuals.brandRecycler);
    }
}
