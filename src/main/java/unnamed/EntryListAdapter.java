package unnamed;

/**
 * 列表适配器
 */
public final class EntryListAdapter extends ListAdapterBase<ListEntry> {
}
