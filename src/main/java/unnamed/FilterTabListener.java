package unnamed;

public interface FilterTabListener {
	void onFilterSelected(com.ralsavia.widget.filtertab.a tab);
}
