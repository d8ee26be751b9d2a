/*
 * Bottom bar of the course detail page, holding collect, share and action controls in one area and
 * a pay button in a lock area. The constructor inflates the layout and attaches a listener to each
 * control, each given this view. bind stores the activity, picks which of the two areas is visible
 * and what the pay button says from the course's viewable, locked and charge state, and sets the
 * collect icon. detailActivity stays null until bind runs.
 */
package com.ixvorix.repair.ui.vod.course;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.R;

import unnamed.CourseBottomClickListener;
import unnamed.ChargeType;
import unnamed.CollectClickListener;
import unnamed.CourseDetail;
import unnamed.PayClickListener;
import unnamed.PurchaseType;
import unnamed.ShareClickListener;
import unnamed.UserSession;

/**
 * 课程底部布局框
 *
 */
public class CourseBottomView extends LinearLayout
{
    public static final int DEFAULT_INDEX = 0;

    // 未锁定区域
    public final LinearLayout contentLayout;

    // 锁定区域
    public final LinearLayout lockLayout;

    // 收藏按钮
    public final ImageView collectIcon;

    public final ImageView shareIcon;

    public final TextView actionText;

    // 购买按钮
    public final Button payButton;

    /**
     * Set by bind; the collect icon lookup uses it as its Context.
     */
    public CourseDetailActivity detailActivity;

    public CourseBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates straight into this LinearLayout, so the children are found with this view's
        // findViewById.
        layoutInflater.inflate(R.layout.course_bottom_view, this, true);

        contentLayout = findViewById(R.id.content_layout);
        lockLayout = findViewById(R.id.lock_layout);

        collectIcon = findViewById(R.id.collect_icon);
        shareIcon = findViewById(R.id.share_icon);
        actionText = findViewById(R.id.action_text);
        payButton = findViewById(R.id.pay_button);

        collectIcon.setOnClickListener(new CollectClickListener(this));
        actionText.setOnClickListener(new CourseBottomClickListener(this));
        shareIcon.setOnClickListener(new ShareClickListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
    }

    /**
     * 绑定页面数据到布局框中
     */
    public final void bind(CourseDetailActivity detailActivity, CourseDetail detail)
    {
        this.detailActivity = detailActivity;
        Drawable drawable;

        // 视频可见
        if (detail.isViewable())
        {
            // 锁定状态
            if (detail.isLockView())
            {
                // A course that is viewable but locked shows the lock area; the pay label depends
                // on whether a user is logged in.
                contentLayout.setVisibility(View.GONE);
                lockLayout.setVisibility(View.VISIBLE);

                if (UserSession.isLoggedIn())
                {
                    payButton.setText(R.string.course_buy_charge);
                }
                else
                {
                    payButton.setText(R.string.course_buy_in_person);
                }
            }
            else
            {
                // A course that is viewable and unlocked shows the normal controls and hides the
                // lock area.
                contentLayout.setVisibility(View.VISIBLE);
                lockLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // A course that is not viewable always shows the lock area, and the button label comes
            // from the charge type.
            contentLayout.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);

            int charge = detail.getCharge();

            // 收费
            if (ChargeType.CHARGE.isSelf(charge))
            {
                // An internal purchase gets a fixed buy label; any other paid type formats the
                // course's charge text into the label.
                if (PurchaseType.INTERNAL_PURCHASE.isSelf(detail.getType()))
                {
                    payButton.setText(R.string.course_buy);
                }
                else
                {
                    payButton.setText(this.detailActivity.getString(R.string.course_pay_format, detail.getChargeText()));
                }
            }
            else if (ChargeType.VIP_MEMBER.isSelf(detail.getCharge()))
            {
                // For a charge value that is neither CHARGE nor VIP_MEMBER, the pay button keeps
                // whatever text it already had.
                payButton.setText(R.string.course_vip);
            }
        }

        boolean collected = detail.isCollected();

        // The collect icon uses the checked drawable when collected and the other drawable
        // otherwise, and it is reset on every bind.
        if (collected)
        {
            drawable = ContextCompat.getDrawable(this.detailActivity, R.drawable.hammer_icon_checked);
        }
        else
        {
            drawable = ContextCompat.getDrawable(this.detailActivity, R.drawable.hammer_icon_lock);
        }

        collectIcon.setImageDrawable(drawable);
    }
}
