package unnamed;

public final class ItemTypeHolder extends BaseViewHolder2 {
	@Override
	public final int getItemViewType() {
		return 4;
	}

	public ItemTypeHolder(ListContext context) {
		super(context);
	}
}
