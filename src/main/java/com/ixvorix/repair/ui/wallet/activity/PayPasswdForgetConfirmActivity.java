/*
 * Second password screen of the forgotten-payment-password flow, where the user types the new
 * six-digit password again on an on-screen keypad. It receives the request holding the first
 * password, builds a twelve-key keypad model, and wires up six digit views and six indicator
 * images. When the watcher on the last digit view delivers a finished entry to onPasswordInput,
 * the entry is checked against the stored password. If the check passes, the same request goes on
 * to PayPasswdForgetVerifyActivity. That screen's result either closes this one with a success
 * code for PayPasswdForgetNewActivity or clears the entry for another try.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.pay.keyboard.widget.VirtualKeyboardView;
import com.ixvorix.repair.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConfirmBackListener;
import unnamed.PasswordInputWatcher;
import unnamed.ConfirmItemClickListener;
import unnamed.ForgetPayPasswordRequest;
import unnamed.KeyboardAdapter;
import unnamed.PasswordInputListener;
import unnamed.ToastUtils;

/**
 * 忘记支付密码重设时确认密码.
 *
 */
public class PayPasswdForgetConfirmActivity extends ToolbarActivity
        implements
        PasswordInputListener
{
    public GridView keyboardGrid;

    public VirtualKeyboardView keyboardView;

    public TextView[] passwordViews;

    public ImageView[] passwordIndicators;

    /**
     * Index of the current digit position. The value -1 means no position, and it is set back to
     * -1 whenever the entry is cleared.
     */
    public int selectedIndex = -1;

    /**
     * Request received from the previous screen. Its password is the value that this entry is
     * checked against.
     */
    public ForgetPayPasswordRequest request;

    public ArrayList<Map<String, String>> keyboardItems;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_passwd_forget_confirm);

        // Casts the serializable extra that PayPasswdForgetNewActivity stores under "request".
        request = (ForgetPayPasswordRequest) getIntent()
                .getSerializableExtra("request");

        setupToolbar("忘记支付密码", null, null);

        keyboardItems = new ArrayList<>();
        // Builds twelve keys in order. Positions 1 to 9 hold the digits 1 to 9, position 11 holds
        // 0, and positions 10 and 12 get empty names.
        for (int index = 1; index < 13; index++)
        {
            HashMap<String, String> item = new HashMap<>();

            if (index < 10)
            {
                item.put("name", String.valueOf(index));
            }
            else if (index == 10)
            {
                item.put("name", "");
            }
            else if (index == 11)
            {
                item.put("name", String.valueOf(0));
            }
            else if (index == 12)
            {
                item.put("name", "");
            }

            keyboardItems.add(item);
        }

        keyboardView = findViewById(R.id.keyboard_view);
        keyboardGrid = keyboardView.getGridView();
        // The keypad's back area gets its own listener, built with this activity.
        keyboardView.getBackLayout().setOnClickListener(new ConfirmBackListener(this));

        passwordViews = new TextView[6];
        passwordIndicators = new ImageView[6];

        passwordViews[0] = findViewById(R.id.tv_pass1);
        passwordViews[1] = findViewById(R.id.tv_pass2);
        passwordViews[2] = findViewById(R.id.tv_pass3);
        passwordViews[3] = findViewById(R.id.tv_pass4);
        passwordViews[4] = findViewById(R.id.tv_pass5);
        passwordViews[5] = findViewById(R.id.tv_pass6);

        // Tapping any digit view, or any indicator below, makes the keypad focusable and visible
        // again.
        for (TextView textView : passwordViews)
        {
            textView.setOnClickListener(focusKeyboardListener);
        }

        // Only the sixth digit view carries a watcher. This activity, which implements
        // PasswordInputListener, is passed to it.
        passwordViews[5].addTextChangedListener(new PasswordInputWatcher(this, this, 0));

        passwordIndicators[0] = findViewById(R.id.indicator1);
        passwordIndicators[1] = findViewById(R.id.indicator2);
        passwordIndicators[2] = findViewById(R.id.indicator3);
        passwordIndicators[3] = findViewById(R.id.indicator4);
        passwordIndicators[4] = findViewById(R.id.indicator5);
        passwordIndicators[5] = findViewById(R.id.indicator6);

        for (ImageView customImageView : passwordIndicators)
        {
            customImageView.setOnClickListener(focusKeyboardListener);
        }

        KeyboardAdapter keyboardAdapter = new KeyboardAdapter(this,
                keyboardItems);
        keyboardGrid.setAdapter(keyboardAdapter);
        keyboardGrid.setOnItemClickListener(new ConfirmItemClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 19423 is the request code used in onPasswordInput. Result 19501 is set by
        // PayPasswdForgetVerifyActivity after the server accepts the reset, so this screen passes
        // 19424 up and closes. Any other result clears all six digits, shows the digit views,
        // hides the indicators and resets selectedIndex, so the password can be entered again.
        if (requestCode == 19423)
        {
            if (resultCode == 19501)
            {
                setResult(19424);
                finish();
            }
            else
            {
                for (int index = 0; index < 6; index++)
                {
                    passwordViews[index].setText("");
                    passwordViews[index].setVisibility(View.VISIBLE);
                    passwordIndicators[index].setVisibility(View.INVISIBLE);
                }
                selectedIndex = -1;
            }
        }
    }

    /**
     * As an instance field initializer it is assigned when the activity is constructed. It is
     * therefore already set when onCreate attaches it, even though it is declared below onCreate.
     */
    public final View.OnClickListener focusKeyboardListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            keyboardView.setFocusable(true);
            keyboardView.setFocusableInTouchMode(true);

            keyboardView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onPasswordInput(String password)
    {
        String expectedValue = request.getPassword();
        // If the check fails, only a toast is shown; the digits already entered stay as they are.
        if (!expectedValue.endsWith(password))
        {
            ToastUtils.show("支付密码不一样");
            return;
        }

        // The request is forwarded unchanged, and the verify screen adds the code to it.
        ForgetPayPasswordRequest clonedRequest = this.request;

        Intent intent = new Intent(PayPasswdForgetConfirmActivity.this,
                PayPasswdForgetVerifyActivity.class);
        intent.putExtra("request", clonedRequest);
        startActivityForResult(intent, 19423);
    }
}
