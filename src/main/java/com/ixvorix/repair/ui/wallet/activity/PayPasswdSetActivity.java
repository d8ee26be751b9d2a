/*
 * First step of setting a pay password: the user types a six-digit password on an on-screen
 * keypad, and the password is passed to PayPasswdSetConfirmActivity. onCreate builds the keypad
 * entries and the six box and dot views, then attaches the keypad listeners. onPasswordEntered
 * sends the typed value as the "password" extra under request 14312. A result of 14324 makes this
 * page return 14314 and close. Any other result clears the six slots for another try.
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

import unnamed.KeyboardAdapter;
import unnamed.PasswdSetBackClickListener;
import unnamed.PayPasswdKeypadListener;
import unnamed.PasswordInputListener;
import unnamed.PasswordInputWatcher;

// 支付密码输入页。
public class PayPasswdSetActivity extends ToolbarActivity implements PasswordInputListener
{
    /**
     * Twelve keypad entries keyed by "name", read by the adapter in onCreate.
     */
    public ArrayList<Map<String, String>> keyboardItems;
    public VirtualKeyboardView keyboard;
    public GridView keyboardGrid;
    /**
     * Six boxes, paired by index with passwordDots.
     */
    public TextView[] passwordBoxes;
    public ImageView[] passwordDots;
    /**
     * Starts at -1 and returns to -1 whenever the slots are cleared.
     */
    public int inputPosition = -1;

    /**
     * Every box and dot shares this listener. A tap makes the keypad focusable and visible.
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
        Intent intent = new Intent(PayPasswdSetActivity.this, PayPasswdSetConfirmActivity.class);

        // Only the new password is passed on. Unlike the change flow, there is no old password
        // here.
        intent.putExtra("password", password);
        startActivityForResult(intent, 14312);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 14312)
        {
            // 14324 is the confirm page's success code. Returning 14314 passes that success on to
            // whatever opened this page.
            if (resultCode == 14324)
            {
                setResult(14314);
                finish();
            }
            else
            {
                // 重置新密码输入。
                for (int i = 0; i < 6; i++)
                {
                    // Blanks each box, shows it again and hides its dot.
                    passwordBoxes[i].setText("");
                    passwordBoxes[i].setVisibility(View.VISIBLE);
                    passwordDots[i].setVisibility(View.INVISIBLE);
                }

                inputPosition = -1;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493025);
        v("设置支付密码", null, null);

        // Must run before the adapter lines, which need keyboardItems and keyboardGrid.
        initKeyboard();

        initPasswordBoxes();

        initPasswordDots();

        // 数据适配器。
        KeyboardAdapter simpleAdapter = new KeyboardAdapter(this, keyboardItems);
        keyboardGrid.setAdapter(simpleAdapter);
        keyboardGrid.setOnItemClickListener(new PayPasswdKeypadListener(this));
    }

    private void initKeyboard()
    {
        keyboardItems = new ArrayList<Map<String, String>>();

        Map<String, String> map = null;
        // Produces "1" to "9", then "", "0", "": twelve entries at indices 0 to 11.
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

        keyboard = (VirtualKeyboardView) findViewById(2131298531);
        keyboardGrid = keyboard.getGridView();
        // The back area has its own listener, separate from the digit grid.
        keyboard.getBackLayout().setOnClickListener(new PasswdSetBackClickListener(this));
    }

    private void initPasswordBoxes()
    {
        passwordBoxes = new TextView[6];

        // 0-5密码框。
        passwordBoxes[0] = (TextView) findViewById(2131298389);
        passwordBoxes[1] = (TextView) findViewById(2131298390);
        passwordBoxes[2] = (TextView) findViewById(2131298391);
        passwordBoxes[3] = (TextView) findViewById(2131298392);
        passwordBoxes[4] = (TextView) findViewById(2131298393);
        passwordBoxes[5] = (TextView) findViewById(2131298394);

        // 密码框点击监听。
        for (int i = 0; i < passwordBoxes.length; i++)
        {
            passwordBoxes[i].setOnClickListener(boxClickListener);
        }

        // Only the last box is watched. The watcher gets this activity twice and the flag 2.
        passwordBoxes[5].addTextChangedListener(new PasswordInputWatcher(this, this, 2));
    }

    private void initPasswordDots()
    {
        passwordDots = new ImageView[6];

        passwordDots[0] = (ImageView) findViewById(2131296891);
        passwordDots[1] = (ImageView) findViewById(2131296892);
        passwordDots[2] = (ImageView) findViewById(2131296893);
        passwordDots[3] = (ImageView) findViewById(2131296894);
        passwordDots[4] = (ImageView) findViewById(2131296895);
        passwordDots[5] = (ImageView) findViewById(2131296896);

        // 密码图标点击监听。
        for (int i = 0; i < passwordDots.length; i++)
        {
            // The dots reuse the box listener, so any slot reopens the keypad.
            passwordDots[i].setOnClickListener(boxClickListener);
        }
    }
}
