/*
 * Non-cancellable consent dialog with a title, a height-capped message holding two agreement
 * links, and agree and disagree buttons. The activity field must be assigned before onCreate runs,
 * since onCreate reads its resources and colours, and the context field must be an Activity, as it
 * is cast to one to get the window manager. Agreeing logs an event, dismisses and calls
 * activity.init(); disagreeing dismisses and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.SplashActivity;

public final class PrivacyDialog extends BaseLayoutDialog {
    public SplashActivity activity;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With both set to false, touches outside and the back key do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        SplashActivity activity = this.activity;
        TextView titleTv = findViewById(R.id.dialogTitle);
        titleTv.setText("温馨提示");
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
        // Top padding of 15 scaled pixels, converted to pixels for the current display.
        titleTv.setPadding(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, activity.getResources().getDisplayMetrics()), 0, 0);

        WindowManager window = ((Activity) context).getWindowManager();
        Point point = new Point();
        window.getDefaultDisplay().getRealSize(point);
        // Message area fixed at 35% of the real screen height, e.g. a 2400 px tall screen gives
        // 840 px.
        int maxHeight = (int) (point.y * 0.35);

        TextView messageTv=findViewById(R.id.dialogMessage);
        messageTv.setMaxHeight(maxHeight);
        messageTv.getLayoutParams().height = maxHeight;

        String privacyHtml = "感谢您下载并使用易驾通，我们非常重视您的个人信息和隐私保护。" +
                "<br />为了更好地保障您的权益，请您认真阅读<a href='" + MessageFormatUtil.appendTimestamp(new StringBuilder("https://portal.example/appapi/userAgreement.html?ts=")) + "'>《用户协议》</a>和<a href='" +
                MessageFormatUtil.appendTimestamp(new StringBuilder("https://portal.example/appapi/privacy.html?ts=")) + "'>《隐私协议》</a>的全部内容，同意并接受全部条款后开始使用我们的产品和服务。为了保证易驾通功能的正常使用，易驾通需要获取您的网络连接、手机存储等权限。";
        Spanned spanned = Html.fromHtml(privacyHtml);
        messageTv.setText(spanned);
        // LinkMovementMethod makes the links clickable and makes the TextView keep its text as a
        // Spannable, which the cast below relies on.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = messageTv.getText();
        Spannable spannable = (Spannable) text;
        URLSpan[] spans = spannable.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder ssb;
        ssb = new SpannableStringBuilder(spanned);
        // All spans are dropped from the copy; only the link ranges are restored below, each as a
        // LinkSpan bound to this dialog with the original URL.
        ssb.clearSpans();
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // 只有在 start 和 end 都是正常值时再对 ssb 进行重新设值
            if (-1 != start && -1 != end) {
                int flag = ssb.getSpanFlags(span);
                String url = span.getURL();
                LinkSpan what = new LinkSpan(this, url);
                ssb.setSpan(what, start, end, flag);
                ssb.removeSpan(span);
            }
        }
        messageTv.setText(ssb);

        final TextView negativeBtn = findViewById(R.id.dialogBtnLeft);
        negativeBtn.setText("不同意");
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PrivacyDialog dialog = PrivacyDialog.this;
                dialog.dismiss();
                SplashActivity activity = dialog.activity;
                // Without an activity set, only the dismiss happens.
                if(activity != null){
                    activity.finish();
                }
            }
        });

        final TextView positiveBtn = findViewById(R.id.dialogBtnRight);
        positiveBtn.setText("同意");
        positiveBtn.setTextColor(ContextCompat.getColor(activity, R.color.textColorBlue));
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PrivacyDialog dialog = PrivacyDialog.this;
                SplashActivity activity = dialog.activity;
                // The event is logged before the dialog is dismissed and the activity is
                // initialised.
                Analytics.logEvent(activity, "agreement", "agreed-xx", "agreed");
                dialog.dismiss();
                activity.init();
            }
        });
    }

    public PrivacyDialog(Context context) {
        super(context);
    }
}
