/*
 * Second step of changing the pay password: the user types a new six-digit password, which is
 * passed on for confirmation. onCreate reads "oldPassword" from the intent, builds the keypad
 * entries and the six box and dot views, and attaches the keypad listeners. onPasswordEntered
 * opens PayPasswdModifyConfirmActivity with the new and old passwords under request 16312. If that
 * page returns 17324, this one returns 16314, the code PayPasswdModifyCheckActivity waits for, and
 * closes. Otherwise the slots are cleared for another try.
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
import unnamed.ModifyNewBackClickListener;
import unnamed.ModifyNewItemClickListener;
import unnamed.PasswordInputListener;
import unnamed.PasswordInputWatcher;

// 新支付密码输入页。
public class PayPasswdModifyNewActivity extends ToolbarActivity implements PasswordInputListener
{
    public ArrayList<Map<String, String>> keyboardItems;
    public VirtualKeyboardView keyboard;
    public GridView keyboardGrid;
    public TextView[] passwordBoxes;
    public ImageView[] passwordDots;
    /**
     * The current password from the earlier step. It is never changed here, only forwarded.
     */
    public String oldPassword;
    public int inputPosition = -1;

    /**
     * One listener for all box and dot views. It makes the keypad focusable and visible.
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
        // The typed value becomes "newPassword" for the next page. Nothing is checked on this
        // page.
        Intent intent = new Intent(PayPasswdModifyNewActivity.this, PayPasswdModifyConfirmActivity.class);

        intent.putExtra("newPassword", password);
        intent.putExtra("oldPassword", oldPassword);
        // PayPasswdModifyCheckActivity also matches 16312 in its own onActivityResult, so both
        // pages key on the same number.
        startActivityForResult(intent, 16312);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 16312)
        {
            // 17324 means the confirm page received a successful verify result. Returning 16314
            // lets the check page close too, so the whole chain unwinds.
            if (resultCode == 17324)
            {
                setResult(16314);
                finish();
            }
            else
            {
                // 重置新密码输入。
                for (int i = 0; i < 6; i++)
                {
                    // Other results, such as leaving the confirm page, blank each slot and hide
                    // its dot.
                    passwordBoxes[i].setText("");
                    passwordBoxes[i].setVisibility(View.VISIBLE);
                    passwordDots[i].setVisibility(View.INVISIBLE);
                }

                // Reset together with the boxes.
                inputPosition = -1;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493023);

        // Read before the keypad is built, so the field is set by the time an entry can arrive.
        oldPassword = (String) getIntent().getSerializableExtra("oldPassword");

        v("修改支付密码", null, null);

        initKeyboard();

        initPasswordBoxes();

        initPasswordDots();

        // 数据适配器。
        KeyboardAdapter simpleAdapter = new KeyboardAdapter(this, keyboardItems);
        keyboardGrid.setAdapter(simpleAdapter);
        keyboardGrid.setOnItemClickListener(new ModifyNewItemClickListener(this));
    }

    private void initKeyboard()
    {
        keyboardItems = new ArrayList<Map<String, String>>();

        Map<String, String> map = null;
        // Builds twelve entries: "1" to "9", blank, "0", blank, at list indices 0 to 11.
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

        keyboard = (VirtualKeyboardView) findViewById(2131298537);
        keyboardGrid = keyboard.getGridView();
        // The back area's listener is separate from the digit grid listener.
        keyboard.getBackLayout().setOnClickListener(new ModifyNewBackClickListener(this));
    }

    private void initPasswordBoxes()
    {
        passwordBoxes = new TextView[6];

        // 0-5密码框。
        passwordBoxes[0] = (TextView) findViewById(2131298427);
        passwordBoxes[1] = (TextView) findViewById(2131298428);
        passwordBoxes[2] = (TextView) findViewById(2131298429);
        passwordBoxes[3] = (TextView) findViewById(2131298430);
        passwordBoxes[4] = (TextView) findViewById(2131298431);
        passwordBoxes[5] = (TextView) findViewById(2131298432);

        // 密码框点击监听。
        for (int i = 0; i < passwordBoxes.length; i++)
        {
            passwordBoxes[i].setOnClickListener(boxClickListener);
        }

        // Only the sixth box has a watcher. It is given this activity twice and the flag 1.
        passwordBoxes[5].addTextChangedListener(new PasswordInputWatcher(this, this, 1));
    }

    private void initPasswordDots()
    {
        passwordDots = new ImageView[6];

        passwordDots[0] = (ImageView) findViewById(2131296927);
        passwordDots[1] = (ImageView) findViewById(2131296928);
        passwordDots[2] = (ImageView) findViewById(2131296929);
        passwordDots[3] = (ImageView) findViewById(2131296930);
        passwordDots[4] = (ImageView) findViewById(2131296931);
        passwordDots[5] = (ImageView) findViewById(2131296932);

        // 密码图标点击监听。
        for (int i = 0; i < passwordDots.length; i++)
        {
            // The dots share the box listener.
            passwordDots[i].setOnClickListener(boxClickListener);
        }
    }
}
