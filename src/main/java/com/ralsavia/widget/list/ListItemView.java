/*
 * A list row built on ConstraintLayout. The constructor inflates a fixed child layout, reads
 * styled attributes for texts, colors, sizes, a drawable and a required flag, then sends them
 * through the same setters callers use. Orientation and accessory type are the shared state.
 * setOrientation and setTipPosition call relayout only when their value changes. relayout rewires
 * the title and extra constraints and zeroes their gone right margins. setAccessoryType fills the
 * right-hand container and copies right margins into gone margins when that container is visible.
 */
package com.ralsavia.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsavia.widget.R;

import unnamed.MessageFormatUtil;
import unnamed.RepairHelper;

public class ListItemView extends ConstraintLayout
{

	/**
	 * Context
	 */
	public final Context context;

	/**
	 * 标题是否必填
	 */
	public final boolean titleRequired;

	/**
	 * Image
	 */
	public final ImageView imageView;

	/**
	 * 标题
	 */
	public final TextView titleTextView;

	/**
	 * 文字
	 */
	public final TextView extraTextView;

	/**
	 * 红点View 更新状态
	 */
	public final ImageView redDotView;

	/**
	 * 视图容器 可以添加按钮或箭头
	 */
	public final ViewGroup accessoryView;

	/**
	 * 标题与文字布局
	 */
	public int orientation = LinearLayout.VERTICAL;

	/**
	 * 配件类型
	 */
	public int accessoryType;

	public final ImageView tipView;

	/**
	 * Starts at 0 and setTipPosition compares against it, so passing 0 on a fresh view triggers no
	 * relayout.
	 */
	public int tipPosition = 0;

	public ListItemView(Context context)
	{
		this(context, null);
	}

	public ListItemView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * The other constructors all funnel here. The views must be found before setOrientation,
	 * setAccessoryType and the text setters touch them.
	 */
	public ListItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;

		// Attaching to this view (true) makes the layout's children reachable through this view's
		// findViewById calls below.
		LayoutInflater.from(context).inflate(R.layout.wl_view_list_item, this, true);
		// 读取属性
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ListItemView, defStyleAttr, 0);
		// Defaults to VERTICAL, the same value the orientation field starts with. An unset
		// attribute therefore makes setOrientation return early, and the inflated layout's own
		// constraints stay untouched.
		int defaultOrientation = a.getInt(R.styleable.ListItemView_orientation, LinearLayout.VERTICAL);
		int type = a.getInt(R.styleable.ListItemView_accessory_type,
				0);

		// Missing color attributes fall back to 0, which is fully transparent. Each layout that
		// uses this view supplies both colors.
		int titleColor = a.getColor(R.styleable.ListItemView_list_title_text_color, 0);
		int extraColor = a.getColor(R.styleable.ListItemView_list_extra_text_color, 0);
		String titleText = a.getString(R.styleable.ListItemView_list_title_text);
		String extraText = a.getString(R.styleable.ListItemView_list_extra_text);
		titleRequired = a.getBoolean(R.styleable.ListItemView_list_title_text_required, false);
		Drawable extraDrawable = a.getDrawable(R.styleable.ListItemView_list_extra_drawable);
		// A size of 0 means unset and is replaced by the sp-based defaults further down.
		float titleSize = a.getDimension(R.styleable.ListItemView_list_title_text_size, 0);
		float extraSize = a.getDimension(R.styleable.ListItemView_list_extra_text_size, 0);
		// Recycled only after every attribute has been read; the TypedArray must not be used after
		// this.
		a.recycle();

		imageView = findViewById(R.id.iv_list_item_image);
		titleTextView = findViewById(R.id.tv_list_item_title);
		extraTextView = findViewById(R.id.tv_list_item_extra);
		redDotView = findViewById(R.id.iv_list_item_red_dot);
		tipView = findViewById(R.id.iv_list_item_tip);

		titleTextView.setTextColor(titleColor);
		extraTextView.setTextColor(extraColor);
		accessoryView = findViewById(R.id.fl_list_item_accessory_view);

		setOrientation(defaultOrientation);
		// Runs after setOrientation. relayout zeroes both gone right margins, and setAccessoryType
		// then restores them from the right margins when the accessory is visible. Swapping the
		// two calls would lose that copy.
		setAccessoryType(type);

		// Converts 16 to pixels by hand with rounding. At scaledDensity 3.0, 16 * 3 + 0.5 = 48.5,
		// which the cast makes 48 px; the extra text uses 13 and gets 39 px.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize == 0 ?
				(int) (16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f) : titleSize);
		extraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraSize == 0 ?
				(int) (13 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f) : extraSize);

		// Going through the public setters means an empty attribute hides the view and the
		// required marker is added the same way as for callers.
		setTitleText(titleText);
		setExtraText(extraText);

		if (extraDrawable != null)
		{
			// setCompoundDrawables draws with the drawable's existing bounds, so they are set to
			// its minimum size first. With empty bounds the drawable would take no space and not
			// appear.
			extraDrawable.setBounds(0, 0, extraDrawable.getMinimumWidth(), extraDrawable.getMinimumHeight());
			extraTextView.setCompoundDrawablePadding(RepairHelper.dpToPx(getContext(), 7));//设置Drawable与text之间的间距
			extraTextView.setCompoundDrawables(extraDrawable, null, null, null);
		}
	}

	/**
	 * 左边的图片
	 *
	 * @param drawable Drawable
	 */
	public void setImageDrawable(Drawable drawable)
	{
		// A null drawable hides the image with GONE so it takes no space; a non-null one is set
		// and shown.
		if (drawable == null)
		{
			imageView.setVisibility(View.GONE);
		}
		else
		{
			imageView.setImageDrawable(drawable);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 标题与文字布局
	 *
	 * @param orientation LinearLayout.HORIZONTAL LinearLayout.VERTICAL
	 */
	public void setOrientation(int orientation)
	{
		// Passing the same value returns early: no relayout runs, so the tip and red dot views are
		// not hidden either.
		if (this.orientation == orientation)
		{
			return;
		}
		this.orientation = orientation;
		relayout();
	}

	public void setTipPosition(int tipPosition)
	{
		// Only a changed value triggers relayout, which also hides the tip and red dot views.
		if (this.tipPosition != tipPosition)
		{
			this.tipPosition = tipPosition;
			relayout();
		}
	}

	/**
	 * Rebuilds the title and extra constraints from the current orientation. It always hides
	 * tipView and redDotView first, so calling setOrientation or setTipPosition with a new value
	 * removes those indicators until they are shown again. It also resets both gone right margins
	 * to 0, undoing what setAccessoryType stored.
	 */
	public final void relayout()
	{
		ImageView tipView = this.tipView;
		tipView.setVisibility(View.GONE);
		ImageView redDotView = this.redDotView;
		redDotView.setVisibility(View.GONE);

		// 布局
		ConstraintLayout.LayoutParams titleTextViewLp = (LayoutParams) titleTextView.getLayoutParams();
		ConstraintLayout.LayoutParams extraTextViewLp = (LayoutParams) extraTextView.getLayoutParams();

		ConstraintLayout.LayoutParams tipViewLp = (LayoutParams) tipView.getLayoutParams();
		ConstraintLayout.LayoutParams redDotViewLp = (LayoutParams) redDotView.getLayoutParams();

		// HORIZONTAL stacks the title above the extra text in a packed vertical chain: title
		// bottom to extra top, extra top to title bottom, and extra's left edge tied to the
		// title's. The other branch puts the extra text to the right of the title on one row.
		if (orientation == LinearLayout.HORIZONTAL)
		{
			titleTextViewLp.verticalChainStyle = LayoutParams.CHAIN_PACKED;
			titleTextViewLp.bottomToBottom = LayoutParams.UNSET;
			titleTextViewLp.bottomToTop = extraTextView.getId();

			extraTextViewLp.horizontalChainStyle = LayoutParams.UNSET;
			extraTextViewLp.verticalChainStyle = LayoutParams.CHAIN_PACKED;
			extraTextViewLp.leftToLeft = titleTextView.getId();
			extraTextViewLp.leftToRight = LayoutParams.UNSET;
			extraTextViewLp.horizontalBias = 0;
			extraTextViewLp.topToTop = LayoutParams.UNSET;
			extraTextViewLp.topToBottom = titleTextView.getId();
			extraTextViewLp.leftMargin = 0;
			extraTextViewLp.topMargin = RepairHelper.dpToPx(context, 4);

			// In this stacked layout both texts keep a large right margin, dpToPx of 100, before
			// the accessory.
			int rightMargin = RepairHelper.dpToPx(context, 100);
			titleTextViewLp.horizontalChainStyle = LayoutParams.UNSET;
			titleTextViewLp.rightToLeft = accessoryView.getId();
			titleTextViewLp.rightMargin = rightMargin;
			titleTextViewLp.goneRightMargin = 0;

			extraTextViewLp.rightToLeft = accessoryView.getId();
			extraTextViewLp.rightMargin = rightMargin;
			extraTextViewLp.goneRightMargin = 0;

		}
		else
		{
			// Here title and extra are each pinned to the parent vertically instead of chained.
			// The extra text sits dpToPx(20) right of the title, and both keep dpToPx(14) before
			// the accessory.
			titleTextViewLp.verticalChainStyle = LayoutParams.UNSET;
			titleTextViewLp.bottomToBottom = LayoutParams.PARENT_ID;
			titleTextViewLp.bottomToTop = LayoutParams.UNSET;

			extraTextViewLp.verticalChainStyle = LayoutParams.UNSET;
			extraTextViewLp.leftToLeft = LayoutParams.UNSET;
			extraTextViewLp.topToTop = LayoutParams.PARENT_ID;
			extraTextViewLp.topToBottom = LayoutParams.UNSET;
			extraTextViewLp.topMargin = 0;
			extraTextViewLp.leftMargin = RepairHelper.dpToPx(context, 20);

			int rightMargin = RepairHelper.dpToPx(context, 14);

			titleTextViewLp.horizontalChainStyle = LayoutParams.UNSET;
			titleTextViewLp.rightToLeft = accessoryView.getId();
			titleTextViewLp.rightMargin = rightMargin;
			titleTextViewLp.goneRightMargin = 0;

			extraTextViewLp.leftToRight = titleTextView.getId();
			extraTextViewLp.rightToLeft = accessoryView.getId();
			extraTextViewLp.rightMargin = rightMargin;
			extraTextViewLp.goneRightMargin = 0;

		}

		// Writing the changed params back through setLayoutParams makes the new constraints take
		// effect. The tip and red dot params are written back unchanged.
		titleTextView.setLayoutParams(titleTextViewLp);
		extraTextView.setLayoutParams(extraTextViewLp);
		tipView.setLayoutParams(tipViewLp);
		redDotView.setLayoutParams(redDotViewLp);
	}

	public int getOrientation()
	{
		return this.orientation;
	}

	/**
	 * 获取标题View，用于自定义等
	 *
	 * @return TextView
	 */
	public TextView getTitleTextView()
	{
		return titleTextView;
	}

	/**
	 * 获取标题文字
	 *
	 * @return CharSequence
	 */
	public CharSequence getTitleText()
	{
		return titleTextView.getText();
	}

	/**
	 * 设置标题文字
	 *
	 * @param text CharSequence
	 */
	public void setTitleText(CharSequence text)
	{
		// Null or empty text hides the title with GONE but leaves its previous text in place, so
		// getTitleText can still return the old value.
		if (TextUtils.isEmpty(text))
		{
			titleTextView.setVisibility(View.GONE);
		}
		else
		{
			if (titleRequired)
			{
				titleTextView.setVisibility(View.VISIBLE);

				String str = text.toString();
				// For a required title, "Name" becomes "* Name", and the span over indices 0 to 2
				// colors the asterisk and its space red. The span assumes concatStrings puts the
				// two-character prefix first.
				SpannableStringBuilder ssb = new SpannableStringBuilder(MessageFormatUtil.concatStrings("* ", str));
				//设置第一个字的颜色为了区别原来的字符串
				ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				titleTextView.setText(ssb);
			}
			else
			{
				titleTextView.setVisibility(View.VISIBLE);
				titleTextView.setText(text);
			}
		}
	}

	/**
	 * 获取文字View，用于自定义等
	 *
	 * @return TextView
	 */
	public TextView getExtraTextView()
	{
		return extraTextView;
	}

	/**
	 * 获取文字内容
	 *
	 * @return CharSequence
	 */
	public CharSequence getExtraText()
	{
		return extraTextView.getText();
	}

	/**
	 * 设置内容文字
	 *
	 * @param text CharSequence
	 */
	public void setExtraText(CharSequence text)
	{
		// Unlike setTitleText, the text is written before the visibility check, so an empty value
		// also clears the old text.
		extraTextView.setText(text);
		if (TextUtils.isEmpty(text))
		{
			extraTextView.setVisibility(View.GONE);
		}
		else
		{
			extraTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 右边配件
	 *
	 * @return ViewGroup
	 */
	public ViewGroup getAccessoryView()
	{
		return accessoryView;
	}

	/**
	 * 配件类型
	 *
	 * @return 0 ~ 2
	 */
	public int getAccessoryType()
	{
		return accessoryType;
	}

	/**
	 * 右边配件显示类型
	 *
	 * @param type
	 */
	public void setAccessoryType(int type)
	{
		// Existing accessory children are always removed first. Type 2 therefore leaves an empty,
		// visible container for callers to fill via getAccessoryView.
		ViewGroup accessoryView = this.accessoryView;
		accessoryView.removeAllViews();
		accessoryType = type;
		switch (type)
		{
			// Type 1 adds one AppCompatImageView showing the wl_iv_list_toright drawable and makes
			// the container visible.
			case 1:
				View view = new AppCompatImageView(getContext());
				((AppCompatImageView) view).setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.wl_iv_list_toright));
				accessoryView.addView(view);
				accessoryView.setVisibility(View.VISIBLE);
				break;
			case 2:
				accessoryView.setVisibility(View.VISIBLE);
				break;
			case 0:
				accessoryView.setVisibility(View.GONE);
				break;
			// Any other type removes the children but keeps whatever visibility the container had
			// before.
			default:
				break;
		}

		ConstraintLayout.LayoutParams layoutParams = (LayoutParams) titleTextView.getLayoutParams();
		ConstraintLayout.LayoutParams extraLayoutParams = (LayoutParams) extraTextView.getLayoutParams();
		// When the accessory takes space, each text's gone right margin copies its current right
		// margin; when the accessory is GONE, both are set to 0.
		if (accessoryView.getVisibility() != View.GONE)
		{
			extraLayoutParams.goneRightMargin = extraLayoutParams.rightMargin;
			layoutParams.goneRightMargin = layoutParams.rightMargin;
		}
		else
		{
			extraLayoutParams.goneRightMargin = 0;
			layoutParams.goneRightMargin = 0;
		}
	}

	private ViewGroup.LayoutParams getAccessoryLayoutParams()
	{
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

}
