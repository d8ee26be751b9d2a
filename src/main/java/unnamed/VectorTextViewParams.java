/*
 * Value holder for the icon resources, sizes, padding, tint and content description of a vector
 * text view. All fields are final except isRtlLayout. The constructor takes every value plus a bit
 * mask whose set bits replace matching arguments with defaults: null for the Integer fields and an
 * empty string for the description. equals and hashCode cover all 14 fields, so two instances with
 * the same effective values compare equal.
 */
package unnamed;

/**
 * 矢量文本视图参数
 */
public final class VectorTextViewParams
{
	public final Integer drawableStartRes;

	public final Integer drawableEndRes;

	public final Integer drawableBottomRes;

	public final Integer drawableTopRes;

	public boolean isRtlLayout;

	public final CharSequence contentDescription;

	public final Integer compoundDrawablePadding;

	public final Integer iconWidth;

	public final Integer iconHeight;

	public final Integer compoundDrawablePaddingRes;

	public final Integer tintColor;

	public final Integer widthRes;

	public final Integer heightRes;

	public final Integer squareSizeRes;

	/**
	 * Example: i = 513 (1 + 512) sets drawableStartRes to null and the description to an empty
	 * string, and keeps every other argument as passed.
	 */
	public VectorTextViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, String contentDescription, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes, int i)
	{
		// each bit of i marks a parameter left at its default value
		Integer startRes = (i & 1) != 0 ? null : drawableStartRes;
		Integer endRes = (i & 2) != 0 ? null : drawableEndRes;
		Integer bottomRes = (i & 4) != 0 ? null : drawableBottomRes;
		Integer topRes = (i & 8) != 0 ? null : drawableTopRes;
		// isRtlLayout is not a parameter. Each new instance starts with false, and only later
		// assignment to the non-final field changes it.
		boolean rtlLayout = false;
		
		if ((i & 512) != 0)
		{
			// The empty-string default keeps contentDescription non-null, which both the check
			// below and hashCode rely on.
			contentDescription = "";
		}

		if ((i & 1024) != 0)
		{
			compoundDrawablePadding = null;
		}

		if ((i & 2048) != 0)
		{
			iconWidth = null;
		}

		if ((i & 4096) != 0)
		{
			iconHeight = null;
		}

		if ((8192 & i) != 0)
		{
			compoundDrawablePaddingRes = null;
		}

		if ((16384 & i) != 0)
		{
			tintColor = null;
		}

		// Bits 32768, 65536 and 131072 reset the width, height and square size resources in the
		// same way.
		widthRes = (i & 32768) != 0 ? null : widthRes;
		heightRes = (65536 & i) != 0 ? null : heightRes;
		squareSizeRes = (131072 & i) != 0 ? null : squareSizeRes;
		this.drawableStartRes = startRes;
		this.drawableEndRes = endRes;
		this.drawableBottomRes = bottomRes;
		this.drawableTopRes = topRes;
		this.isRtlLayout = rtlLayout;
		// Throws NullPointerException if a null description is passed with bit 512 clear. No other
		// argument is rejected for being null.
		contentDescription.getClass();
		this.contentDescription = contentDescription;
		this.compoundDrawablePadding = compoundDrawablePadding;
		this.iconWidth = iconWidth;
		this.iconHeight = iconHeight;
		this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
		this.tintColor = tintColor;
		this.widthRes = widthRes;
		this.heightRes = heightRes;
		this.squareSizeRes = squareSizeRes;
	}

	/**
	 * Returns true for the same instance. Otherwise the argument must be a VectorTextViewParams
	 * whose 14 fields all match under KeyValue.areEqual, with isRtlLayout compared directly.
	 */
	public final boolean equals(Object obj)
	{
		if (this != obj)
		{
			if (obj instanceof VectorTextViewParams)
			{
				VectorTextViewParams other =  (VectorTextViewParams)obj;
				
				// The empty branch lets a full match fall through to the final return true.
				if (KeyValue.areEqual(drawableStartRes, other.drawableStartRes) && KeyValue.areEqual(drawableEndRes, other.drawableEndRes) && KeyValue.areEqual(drawableBottomRes, other.drawableBottomRes) && KeyValue.areEqual(drawableTopRes, other.drawableTopRes) && isRtlLayout == other.isRtlLayout && KeyValue.areEqual(contentDescription, other.contentDescription) && KeyValue.areEqual(compoundDrawablePadding, other.compoundDrawablePadding) && KeyValue.areEqual(iconWidth, other.iconWidth) && KeyValue.areEqual(iconHeight, other.iconHeight) && KeyValue.areEqual(compoundDrawablePaddingRes, other.compoundDrawablePaddingRes) && KeyValue.areEqual(tintColor, other.tintColor) && KeyValue.areEqual(widthRes, other.widthRes) && KeyValue.areEqual(heightRes, other.heightRes) && KeyValue.areEqual(squareSizeRes, other.squareSizeRes))
				{

				}
				else
				{
					return false;
				}
			} else
			{
				return false;
			}
		}

		return true;
	}

	public final int hashCode()
	{
		int i = 0;

		// A null Integer contributes 0. The running hash is multiplied by 31 before each next
		// field is added.
		int hash = (((((drawableStartRes == null ? 0 : drawableStartRes.hashCode()) * 31) + (drawableEndRes == null ? 0 : drawableEndRes.hashCode())) * 31) + (drawableBottomRes == null ? 0 : drawableBottomRes.hashCode())) * 31;
		
		if (drawableTopRes != null)
		{
			i = drawableTopRes.hashCode();
		}

		// 28629151 is 31 to the fifth power. It does five steps of 31 at once, so the result
		// equals a chain with four zero-hash slots between drawableTopRes and isRtlLayout,
		// matching the four drawables that toString prints as null.
		int hashWithTop = (hash + i) * 28629151;
		
		// true adds 1 and false adds 0.
		int rtl = isRtlLayout ? 1 : 0;

		// contentDescription is hashed without a null test because the constructor already rejects
		// null. int overflow wraps, and equal instances still hash equally.
		int hash2 = (((((((((((((((((hashWithTop + rtl) * 31) + contentDescription.hashCode()) * 31) + (compoundDrawablePadding == null ? 0 : compoundDrawablePadding.hashCode())) * 31) + (iconWidth == null ? 0 : iconWidth.hashCode())) * 31) + (iconHeight == null ? 0 : iconHeight.hashCode())) * 31) + (compoundDrawablePaddingRes == null ? 0 : compoundDrawablePaddingRes.hashCode())) * 31) + (tintColor == null ? 0 : tintColor.hashCode())) * 31) + (widthRes == null ? 0 : widthRes.hashCode())) * 31) + (heightRes == null ? 0 : heightRes.hashCode())) * 31;

		return hash2 + (squareSizeRes == null ? 0 : squareSizeRes.hashCode());
	}

	public final String toString()
	{
		// drawableStart, drawableEnd, drawableBottom and drawableTop are printed as the fixed text
		// null. They are not fields of this class.
		return "VectorTextViewParams(drawableStartRes=" + drawableStartRes + ", drawableEndRes=" + drawableEndRes + ", drawableBottomRes=" + drawableBottomRes + ", drawableTopRes=" + drawableTopRes + ", drawableStart=null, drawableEnd=null, drawableBottom=null, drawableTop=null, isRtlLayout=" + isRtlLayout + ", contentDescription=" + contentDescription + ", compoundDrawablePadding=" + compoundDrawablePadding + ", iconWidth=" + iconWidth + ", iconHeight=" + iconHeight + ", compoundDrawablePaddingRes=" + compoundDrawablePaddingRes + ", tintColor=" + tintColor + ", widthRes=" + widthRes + ", heightRes=" + heightRes + ", squareSizeRes=" + squareSizeRes + ")";
	}

}
