/*
 * Robolectric tests of fault-code lookup for cars and trucks, reached through DocumentJobsTest's
 * sign-in and pick helpers. typeOnKeyboard is shared by both tests: it opens the app's pop-up
 * keyboard by clicking the input and presses keys by their position in the keyboard's value list.
 * The car test compares the generic definition with a brand's one. The truck test goes on from a
 * result to its drawings table and a correction screen, following each screen that the one before
 * started.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvorix.faultcode.keyboard.FaultCodeKeyboardView;
import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.activity.DieselCommonRailActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.faultcode.activity.CarFaultCodeSearchActivity;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaultCodeJobsTest {

    /** 登录后在资料首页点分类 cate，返回它打开的页面 */
    static Activity fromDocumentHome(String cate) throws Exception {
        DocumentHomeTabFragment home = DocumentJobsTest.documentHome("13800000001");
        DocumentJobsTest.pick(home.cateAdapter, o -> ((unnamed.CategoryItem) o).title, cate);
        return AppStart.followStarted(home.getActivity());
    }

    /** 点输入框弹出故障码键盘，逐键输入 code，再按搜索键 */
    static void typeOnKeyboard(EditText input, PopupWindow popup, String code) {
        // Clicking the input must show the popup; its content view holds the keyboard.
        input.performClick();
        assertTrue(popup.isShowing());
        FaultCodeKeyboardView keyboard = popup.getContentView().findViewById(R.id.vk_faultcode_keyboard_view);
        GridView grid = keyboard.getGridView();
        for (char c : code.toCharArray()) {
            int key = 0;
            // Searches the value list for the entry whose name equals the character; a character
            // with no key runs past the end and fails with an index error.
            while (!String.valueOf(c).equals(keyboard.getValueList().get(key).get("name"))) {
                key++;
            }
            // Presses the key by position, with no view and the position passed again as the id.
            grid.performItemClick(null, key, key);
        }
        // After all characters, the last entry of the value list is pressed as the search key.
        grid.performItemClick(null, keyboard.getValueList().size() - 1, 0);
    }

    @Test
    public void carFaultCodeByBrand() throws Exception {
        CarFaultCodeSearchActivity search = (CarFaultCodeSearchActivity) fromDocumentHome("故障查询");
        typeOnKeyboard(search.searchInput, search.keyboardPopup, "P0300");
        TextView definition = search.findViewById(R.id.tv_car_faultcode_definition);
        // The generic definition shows first; choosing brand 大众 must replace it with that brand's
        // text.
        assertTrue(AppStart.idleUntil(() -> "检测到随机或多缸失火".equals(definition.getText().toString()), 10000));
        DocumentJobsTest.pick(search.titleAdapter, o -> ((unnamed.BrandFaultCode) o).getName(), "大众");
        assertTrue(AppStart.idleUntil(() -> "识别到多缸失火".equals(definition.getText().toString()), 10000));
    }

    @Test
    public void truckFaultCodeViewAndCorrection() throws Exception {
        DieselCommonRailActivity rail = (DieselCommonRailActivity) fromDocumentHome("柴油共轨");
        DocumentJobsTest.pick(rail.adapter, o -> ((unnamed.CategoryItem) o).name, "查故障码");
        TruckFaultCodeSearchActivity search = (TruckFaultCodeSearchActivity) AppStart.followStarted(rail);
        typeOnKeyboard(search.searchInput, search.keyboardPopup, "P0087");
        DocumentJobsTest.pick(search.resultAdapter, o -> ((unnamed.TruckFaultCode) o).getCode(), "P0087");
        // The result tap starts its view asynchronously, so a pending start is awaited first.
        AppStart.idleUntil(() -> org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null, 10000);
        Activity view = AppStart.followStarted(search);
        assertTrue(AppStart.visibleTexts(view.getWindow().getDecorView()).contains("P0087"));
        AppStart.click(view, "查看图纸");
        DocumentTableActivity drawings = (DocumentTableActivity) AppStart.followStarted(view);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(drawings.getWindow().getDecorView()).contains("J6P ECU针脚定义"), 10000));
        // the series' own document category (J6P: 6), which the table asks the server with
        assertEquals(6, drawings.category.id);
        // 纠错 is tapped on the fault-code view, the screen that started the drawings table.
        AppStart.click(view, "纠错");
        Activity correct = AppStart.followStarted(view);
        ((EditText) correct.findViewById(R.id.et_truck_faultcode_content)).setText("适用车型应为锡柴CA6DM2");
        AppStart.click(correct, "提交");
        assertTrue(AppStart.idleUntil(correct::isFinishing, 10000));
    }
}
