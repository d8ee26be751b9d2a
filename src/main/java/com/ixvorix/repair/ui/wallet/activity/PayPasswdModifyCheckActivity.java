/*
 * First step of changing the pay password: the user types the current six-digit password on an
 * on-screen keypad, and the password is sent to the server for checking. onCreate builds the
 * keypad entries, looks up six boxes and six dot images, and wires the grid to a keypad item
 * listener. Tapping any box or dot brings the keypad back. onPasswordEntered receives the typed
 * value and starts the asynchronous check. For request 16312, the result 16314 closes this page;
 * PayPasswdModifyNewActivity sets that code once the whole change succeeds, and any other result
 * clears the six slots for a fresh entry.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.pay.keyboard.widget.VirtualKeyboardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.CategoryClickListener;
import unnamed.CheckPayPasswordRequest;
import unnamed.KeyboardAdapter;
import unnamed.PayPasswdHideListener;
import unnamed.ModifyCheckItemClickListener;
import unnamed.PasswordInputListener;
import unnamed.PinTextWatcher;

// 原支付密码输入页。
public class PayPasswdModifyCheckActivity extends ToolbarActivity implements PasswordInputListener
{
    /**
     * Holds twelve keypad entries, each a map with one "name" key. initKeyboard builds them before
     * the adapter in onCreate reads them.
     */
    public ArrayList<Map<String, String>> keyboardItems;
    public VirtualKeyboardView keyboard;
    public GridView keyboardGrid;
    /**
     * Holds six digit boxes. Index i pairs with the same index in passwordDots, and the reset loop
     * relies on both arrays holding six entries.
     */
    public TextView[] passwordBoxes;
    public ImageView[] passwordDots;
    /**
     * Starts at -1 and is set back to -1 whenever the slots are cleared.
     */
    public int inputPosition = -1;

    /**
     * All twelve box and dot views share this listener, so a tap on any slot makes the keypad
     * focusable and visible again after it has been hidden.
     */
    public final View.OnClickListener boxClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            keyboard.setFocusable(true);
            keyboard.setFocusableInTouchMode(true);
            keyboard.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onPasswordEntered(String password)
    {
        // 校验原密码。
        CheckPayPasswordRequest request = new CheckPayPasswordRequest();
        // Only the typed password goes into the request. The same value is also handed to the
        // callback below.
        request.setPassword(password);

        h(2131886473);
        // The check runs asynchronously, so this method returns at once. The callback, built with
        // this activity and tag 7, handles the outcome.
        ApiClient.getService().checkOldPayPassword(request).enqueue(new CategoryClickListener(7, this, password));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of request 16312 is handled here. Other request codes go to the
        // superclass alone.
        if (requestCode == 16312)
        {
            if (resultCode == 16314)
            {
                // 16314 is the code the new-password page returns after the change is saved, so
                // this page closes as well.
                finish();
            }
            else
            {
                // 重置原密码输入。
                for (int i = 0; i < 6; i++)
                {
                    // Puts each slot back to its empty look: the box is blank and shown, and the
                    // dot is hidden.
                    passwordBoxes[i].setText("");
                    passwordBoxes[i].setVisibility(View.VISIBLE);
                    passwordDots[i].setVisibility(View.INVISIBLE);
                }

                // Reset along with the boxes so the counter matches the cleared slots.
                inputPosition = -1;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493021);
        v("修改支付密码", null, null);

        // Must run before the adapter lines below, which read the keyboardItems and keyboardGrid
        // set here.
        initKeyboard();

        initPasswordBoxes();

        initPasswordDots();

        // 数据适配器。
        KeyboardAdapter simpleAdapter = new KeyboardAdapter(this, keyboardItems);
        keyboardGrid.setAdapter(simpleAdapter);
        keyboardGrid.setOnItemClickListener(new ModifyCheckItemClickListener(this));
    }

    private void initKeyboard()
    {
        keyboardItems = new ArrayList<Map<String, String>>();

        Map<String, String> map = null;
        // Entries 1 to 9 hold those digits, entry 10 is blank, 11 holds "0" and 12 is blank. This
        // gives "1".."9", "", "0", "" at list indices 0 to 11.
        for (int i = 1; i < 13; i++)
        {
            map = new HashMap<String, String>();

            if (i < 10)
            {
                map.put("name", String.valueOf(i));
            }
            else if (i == 10)
            {
                map.put("name", "");
            }
            else if (i == 11)
            {
                map.put("name", String.valueOf(0));
            }
            else if (i == 12)
            {
                map.put("name", "");
            }

            keyboardItems.add(map);
        }

        keyboard = (VirtualKeyboardView) findViewById(2131298535);
        keyboardGrid = keyboard.getGridView();
        // The keypad's back area gets its own listener, separate from the digit grid.
        keyboard.getBackLayout().setOnClickListener(new PayPasswdHideListener(this));
    }

    private void initPasswordBoxes()
    {
        passwordBoxes = new TextView[6];

        // 0-5密码框。
        passwordBoxes[0] = (TextView) findViewById(2131298415);
        passwordBoxes[1] = (TextView) findViewById(2131298416);
        passwordBoxes[2] = (TextView) findViewById(2131298417);
        passwordBoxes[3] = (TextView) findViewById(2131298418);
        passwordBoxes[4] = (TextView) findViewById(2131298419);
        passwordBoxes[5] = (TextView) findViewById(2131298420);

        // 密码框点击监听。
        for (int i = 0; i < passwordBoxes.length; i++)
        {
            passwordBoxes[i].setOnClickListener(boxClickListener);
        }

        // Only the sixth box carries a text watcher. The watcher receives this activity twice and
        // the flag 1.
        passwordBoxes[5].addTextChangedListener(new PinTextWatcher(this, this, 1));
    }

    private void initPasswordDots()
    {
        passwordDots = new ImageView[6];

        passwordDots[0] = (ImageView) findViewById(2131296915);
        passwordDots[1] = (ImageView) findViewById(2131296916);
        passwordDots[2] = (ImageView) findViewById(2131296917);
        passwordDots[3] = (ImageView) findViewById(2131296918);
        passwordDots[4] = (ImageView) findViewById(2131296919);
        passwordDots[5] = (ImageView) findViewById(2131296920);

        // 密码图标点击监听。
        for (int i = 0; i < passwordDots.length; i++)
        {
            // The dots share the box listener, so tapping a filled slot also reopens the keypad.
            passwordDots[i].setOnClickListener(boxClickListener);
        }
    }
}
