/*
 * A callback that receives the FilterResult when a filter is selected.
 */
package unnamed;

public interface FilterTabListener {
	void onFilterSelected(com.ralsavia.widget.filtertab.FilterResult tab);
}
