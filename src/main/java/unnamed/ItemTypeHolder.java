/*
 * View holder that reports item type 4 and is built from a list context.
 */
package unnamed;

public final class ItemTypeHolder extends BaseViewHolder2 {
	@Override
	public final int getType() {
		return 4;
	}

	public ItemTypeHolder(ListContext context) {
		super(context);
	}
}
