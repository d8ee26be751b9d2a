/*
 * Robolectric checks two wallet screens: the pay-password layout must inflate with its keyboard
 * and its box and dot views, and the top-up goods adapter must bind each item's price and selected
 * flag into its row and pass a tapped row's position to its click listener. Each test builds its
 * own activity, so the tests share no state.
 */
package com.ixvorix.repair.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvorix.pay.keyboard.widget.VirtualKeyboardView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.wallet.adapter.TopupGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.TopupGoods;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletScreensTest {

    @Test
    public void setPayPasswordScreenHoldsTheBoxesDotsAndKeyboardItsNumbersName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme goes on before inflation because the inflater resolves the layout's theme
        // attributes through this activity's context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Numbers as PayPasswdSetActivity names them: its layout, keyboard, first and last box and dot.
        View screen = LayoutInflater.from(activity).inflate(2131493025, null);
        // The keyboard is checked for its type, while the four ids in the loop are only checked to
        // be present.
        assertTrue(screen.findViewById(2131298531) instanceof VirtualKeyboardView);
        for (int id : new int[] {2131298389, 2131298394, 2131296891, 2131296896}) {
            assertTrue(screen.findViewById(id) != null);
        }
    }

    @Test
    public void topupGoodsShowTheirPriceMarkTheSelectedOneAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TopupGoods> goods = new ArrayList<>();
        // Gson fills the items straight from JSON. The first leaves out selected, so it keeps the
        // field's default and its row must not be selected.
        goods.add(new Gson().fromJson("{\"id\":1,\"price\":30}", TopupGoods.class));
        goods.add(new Gson().fromJson("{\"id\":2,\"price\":50,\"selected\":true}", TopupGoods.class));
        TopupGoodsAdapter adapter = new TopupGoodsAdapter(2131493172, activity, goods);
        final List<Integer> clicked = new ArrayList<>();
        // The listener receives an item position, and collecting positions lets the click be
        // checked as a list.
        adapter.onItemClickListener = clicked::add;

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, 400, 800);
        activity.setContentView(root);
        // An exact 400 by 800 measure and layout pass makes the RecyclerView create and bind its
        // rows at once instead of on a later frame, so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        View second = list.getChildAt(1);
        // The price 50 must show with the 元 suffix.
        assertEquals("50元", ((TextView) second.findViewById(R.id.moneyText)).getText().toString());
        assertTrue(second.findViewById(R.id.contentLayout).isSelected());
        assertTrue(!list.getChildAt(0).findViewById(R.id.contentLayout).isSelected());
        // Clicking the second row must report position 1, which is the index of the goods with id
        // 2.
        second.performClick();
        assertEquals("[1]", clicked.toString());
    }
}
