/*
 * Third step of changing the pay password: the user retypes the new password, the entry is
 * compared with the password passed in, and the verification page is then opened. onCreate reads
 * "newPassword" and "oldPassword" from the launching intent, builds the twelve-entry keypad, looks
 * up six boxes and six dots, and attaches the keypad listeners. onPasswordEntered either shows a
 * mismatch message or forwards both passwords to PayPasswdModifyVerifyActivity under request
 * 17323. When that page returns 18001, this page returns 17324 and closes, which
 * PayPasswdModifyNewActivity treats as success. Any other outcome clears the six slots.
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
import unnamed.ModifyConfirmBackClickListener;
import unnamed.ModifyConfirmItemClickListener;
import unnamed.PasswordInputListener;
import unnamed.PinTextWatcher;
import unnamed.ToastUtils;

// 确认新密码输入页。
public class PayPasswdModifyConfirmActivity extends ToolbarActivity implements PasswordInputListener
{
    public ArrayList<Map<String, String>> keyboardItems;
    public VirtualKeyboardView keyboard;
    public GridView keyboardGrid;
    public TextView[] passwordBoxes;
    public ImageView[] passwordDots;
    /**
     * The value typed on the previous page, read from the intent in onCreate. It is compared with
     * the retyped entry and then forwarded unchanged.
     */
    public String newPassword;
    /**
     * The current password, carried through from the earlier steps. This page only passes it on.
     */
    public String oldPassword;
    public int inputPosition = -1;

    /**
     * The boxes and dots share this listener. A tap on any slot shows the keypad again.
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
        // 校验密码一样。
        if (!newPassword.endsWith(password))
        {
            // On a mismatch nothing is cleared and no page opens. The method returns right after
            // the message.
            ToastUtils.show("支付密码不一样");
            return;
        }

        // Both passwords travel onward so the verify page can send them together with the
        // verification code.
        Intent intent = new Intent(PayPasswdModifyConfirmActivity.this, PayPasswdModifyVerifyActivity.class);

        intent.putExtra("newPassword", newPassword);
        intent.putExtra("oldPassword", oldPassword);
        // Request code 17323 ties the verify page's result to onActivityResult below.
        startActivityForResult(intent, 17323);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 17323)
        {
            // The verify page sets 18001 after the server accepts the change. Returning 17324
            // passes that success one step back to the new-password page.
            if (resultCode == 18001)
            {
                setResult(17324);
                finish();
            }
            else
            {
                // 重置新密码输入。
                for (int i = 0; i < 6; i++)
                {
                    // Any other result, including backing out of the verify page, empties every
                    // slot so the password can be retyped.
                    passwordBoxes[i].setText("");
                    passwordBoxes[i].setVisibility(View.VISIBLE);
                    passwordDots[i].setVisibility(View.INVISIBLE);
                }

                // Reset along with the boxes.
                inputPosition = -1;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493022);

        // The extras are read first, so both fields are set before any keypad entry can arrive.
        newPassword = (String) getIntent().getSerializableExtra("newPassword");
        oldPassword = (String) getIntent().getSerializableExtra("oldPassword");

        v("修改支付密码", null, null);

        initKeyboard();

        initPasswordBoxes();

        initPasswordDots();

        // 数据适配器。
        KeyboardAdapter simpleAdapter = new KeyboardAdapter(this, keyboardItems);
        keyboardGrid.setAdapter(simpleAdapter);
        keyboardGrid.setOnItemClickListener(new ModifyConfirmItemClickListener(this));
    }

    private void initKeyboard()
    {
        keyboardItems = new ArrayList<Map<String, String>>();

        Map<String, String> map = null;
        // Builds "1" to "9", then "", "0", "": twelve entries with blanks at indices 9 and 11.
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

        keyboard = (VirtualKeyboardView) findViewById(2131298536);
        keyboardGrid = keyboard.getGridView();
        // The back area has its own listener, separate from the digit grid.
        keyboard.getBackLayout().setOnClickListener(new ModifyConfirmBackClickListener(this));
    }

    private void initPasswordBoxes()
    {
        passwordBoxes = new TextView[6];

        // 0-5密码框。
        passwordBoxes[0] = (TextView) findViewById(2131298421);
        passwordBoxes[1] = (TextView) findViewById(2131298422);
        passwordBoxes[2] = (TextView) findViewById(2131298423);
        passwordBoxes[3] = (TextView) findViewById(2131298424);
        passwordBoxes[4] = (TextView) findViewById(2131298425);
        passwordBoxes[5] = (TextView) findViewById(2131298426);

        // 密码框点击监听。
        for (int i = 0; i < passwordBoxes.length; i++)
        {
            passwordBoxes[i].setOnClickListener(boxClickListener);
        }

        // Only the last box is watched. The watcher gets this activity twice and the flag 2.
        passwordBoxes[5].addTextChangedListener(new PinTextWatcher(this, this, 2));
    }

    private void initPasswordDots()
    {
        passwordDots = new ImageView[6];

        passwordDots[0] = (ImageView) findViewById(2131296921);
        passwordDots[1] = (ImageView) findViewById(2131296922);
        passwordDots[2] = (ImageView) findViewById(2131296923);
        passwordDots[3] = (ImageView) findViewById(2131296924);
        passwordDots[4] = (ImageView) findViewById(2131296925);
        passwordDots[5] = (ImageView) findViewById(2131296926);

        // 密码图标点击监听。
        for (int i = 0; i < passwordDots.length; i++)
        {
            // The dots reuse the box listener, so every slot reopens the keypad.
            passwordDots[i].setOnClickListener(boxClickListener);
        }
    }
}
