/*
 * Second step of setting a pay password: it takes the password passed in the "password" extra and
 * shows six entry cells fed by an on-screen numeric keyboard. A watcher on the sixth cell is given
 * this activity as its PasswordInputListener, and confirmPassword checks the re-entered value
 * against the passed password. On a match, the password goes on to PayPasswdSetVerifyActivity.
 * When that screen reports success, this one finishes with result 14324; any other outcome clears
 * the six cells so entry starts over.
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
import com.ixvorix.repair.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HideOnClickListener;
import unnamed.PinTextWatcher;
import unnamed.KeyboardAdapter;
import unnamed.KeyboardItemClickListener;
import unnamed.PasswordInputListener;
import unnamed.ToastUtils;

/**
 * 设置支付密码。
 */
public class PayPasswdSetConfirmActivity extends ToolbarActivity implements PasswordInputListener {


    public VirtualKeyboardView keyboardView;

    public GridView keyGrid;

    public ArrayList<Map<String, String>> keyItems;

    public TextView[] passwordViews;

    public ImageView[] dotViews;

    /**
     * Starts at -1 and is set back to -1 whenever onActivityResult clears the cells, so the entry
     * position and the visible cells stay in step.
     */
    public int inputIndex = -1;

    public String password;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置视图内容
        this.setContentView(R.layout.activity_balance_paypasswd_confirm);

        // 获取传递的数据
        Intent intent = this.getIntent();
        password = (String) intent.getSerializableExtra("password");

        v("设置支付密码", null, null);


        // 构建键盘键数据
        int i = 1;
        keyItems = new ArrayList<Map<String, String>>();
        // Builds twelve key maps. For i from 1 to 9 the name is "1" to "9", i = 11 gives "0", and
        // i = 10 and i = 12 give empty names. The list order is therefore 1..9, blank, 0, blank,
        // which reads as a phone keypad when laid out three per row.
        while (i < 13) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }

            keyItems.add(map);

            i++;
        }

        keyboardView = findViewById(R.id.virtualKeyboard);

        keyGrid = keyboardView.getGridView();

        // 关闭键盘事件
        View backLayout = keyboardView.getBackLayout();
        // The keyboard's back area gets its own listener, separate from the grid's item clicks.
        backLayout.setOnClickListener(new HideOnClickListener(this));


        // Each of the six positions has a text view and a dot image at the same index.
        // onActivityResult walks both arrays together with indices 0 to 5, so the two arrays must
        // stay the same length.
        passwordViews = new TextView[6];
        dotViews = new ImageView[6];

        passwordViews[0] = this.findViewById(R.id.trade_paypassword_input_one_text);
        passwordViews[1] = this.findViewById(R.id.trade_paypassword_input_two_text);
        passwordViews[2] = this.findViewById(R.id.trade_paypassword_input_three_text);
        passwordViews[3] = this.findViewById(R.id.trade_paypassword_input_four_text);
        passwordViews[4] = this.findViewById(R.id.trade_paypassword_input_five_text);
        passwordViews[5] = this.findViewById(R.id.trade_paypassword_input_six_text);

        // Tapping any cell, digit or dot, brings the keyboard back.
        for (TextView textView : passwordViews) {
            textView.setOnClickListener(keyboardFocusListener);
        }

        // Only the last cell is watched, so this activity is called back as the sixth position
        // changes rather than on every digit.
        passwordViews[5].addTextChangedListener(new PinTextWatcher(this, this, 3));

        dotViews[0] = this.findViewById(R.id.trade_paypassword_input_one_dot);
        dotViews[1] = this.findViewById(R.id.trade_paypassword_input_two_dot);
        dotViews[2] = this.findViewById(R.id.trade_paypassword_input_three_dot);
        dotViews[3] = this.findViewById(R.id.trade_paypassword_input_four_dot);
        dotViews[4] = this.findViewById(R.id.trade_paypassword_input_five_dot);
        dotViews[5] = this.findViewById(R.id.trade_paypassword_input_six_dot);

        for (ImageView imageView : dotViews) {
            imageView.setOnClickListener(keyboardFocusListener);
        }

        // The adapter shows keyItems in the grid, and key taps are handled by
        // KeyboardItemClickListener, which is given this activity.
        KeyboardAdapter keyAdapter = new KeyboardAdapter(this, keyItems);
        keyGrid.setAdapter(keyAdapter);

        keyGrid.setOnItemClickListener(new KeyboardItemClickListener(this));
    }


    // 获取焦点
    public final View.OnClickListener keyboardFocusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Making the keyboard focusable as well as visible lets it take input again after it
            // has been hidden.
            keyboardView.setFocusable(true);
            keyboardView.setFocusableInTouchMode(true);
            keyboardView.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void confirmPassword(String value) {
        // The re-entered value is tested with endsWith against the passed password. If that test
        // fails, a toast is shown and the entered cells are left as they are.
        if (!password.endsWith(value)) {
            ToastUtils.show("支付密码不一样");
            return;
        }

        // 跳转到验证页面
        Intent intent = new Intent(this, PayPasswdSetVerifyActivity.class);
        intent.putExtra("password", password);
        // Request code 14323 is the one onActivityResult checks for.
        startActivityForResult(intent, 14323);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 14323) {
            // 设置成功
            if (resultCode == 13001) {
                setResult(14324);
                this.finish();
                return;
            }

            // 设置失败
            for (int j = 0; j < 6; j++) {
                this.passwordViews[j].setText("");
                this.passwordViews[j].setVisibility(View.VISIBLE);
                this.dotViews[j].setVisibility(View.INVISIBLE);
            }
            inputIndex = -1;
        }
    }


}
