/*
 * Bottom bar of the case video detail screen. It inflates its own layout into itself and exposes
 * two alternative containers, a watch area and a buy area, plus collect, share, comment and charge
 * controls. CaseVideoDetailActivity decides which container is visible and sets the charge label
 * and collect icon after each detail load. Every click listener is given this view, so handlers
 * can reach the activity through detailActivity.
 */
package com.ixvorix.repair.ui.vod.casevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ChargeButtonClickListener;
import unnamed.CollectIconClickListener;
import unnamed.CommentEntryClickListener;
import unnamed.ShareIconClickListener;

/**
 * The bottom layout view.
 * 
 */
public class CaseVideoBottomView extends LinearLayout
{
    public final LinearLayout watchLayout;

    public final LinearLayout buyLayout;

    public final ImageView collectIcon;

    public final ImageView shareIcon;

    public final TextView commentEntry;

    public final Button chargeButton;

    /**
     * Null until CaseVideoDetailActivity assigns it in a successful detail response, where it is
     * then used at once for string and drawable lookups.
     */
    public CaseVideoDetailActivity detailActivity;

    public CaseVideoBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2131493087, this, true);

        this.watchLayout = (LinearLayout) findViewById(2131297109);
        this.buyLayout = (LinearLayout) findViewById(2131297110);

        this.collectIcon = (ImageView) findViewById(2131296887);
        this.shareIcon = (ImageView) findViewById(2131296888);
        this.commentEntry = (TextView) findViewById(2131298382);
        this.chargeButton = (Button) findViewById(2131296435);

        this.collectIcon.setOnClickListener(new CollectIconClickListener(this));
        this.commentEntry.setOnClickListener(new CommentEntryClickListener(this));
        this.shareIcon.setOnClickListener(new ShareIconClickListener(this));
        this.chargeButton.setOnClickListener(new ChargeButtonClickListener(this));
    }
}
