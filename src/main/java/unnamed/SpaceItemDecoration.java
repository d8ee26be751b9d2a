/*
 * A NormalDecoration that supplies the index-bar label for a list position. The label is the
 * initial of an item in a list held by one of three activities, chosen by kind. Each branch casts
 * the activity to the type it expects and returns null for positions past the end of that list.
 */
package unnamed;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.indexbar.NormalDecoration;
import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;

public final class SpaceItemDecoration extends NormalDecoration {
    public final int kind;
    public final ToolbarActivity activity;

    public SpaceItemDecoration(ToolbarActivity toolbarActivity, int i) {
    
        this.kind = i;
    
        this.activity = toolbarActivity;
}

    @Override // com.ralsavia.widget.indexbar.NormalDecoration
    public final String a(int i) {
        // kind 0 reads DocSeriesSearchActivity.seriesItems, kind 1 reads
        // DocumentBrandActivity.brands, and any other kind reads
        // MaintenanceManualActivity.seriesList. The activity passed in must match the kind, or the
        // cast throws ClassCastException.
        switch (this.kind) {
    
            default: {
                MaintenanceManualActivity manualActivity = (MaintenanceManualActivity) this.activity;
                // Only the upper bound is checked. A negative position still reaches get, and how
                // that behaves depends on the list implementation.
                if (i >= manualActivity.seriesList.size()) {
                    return null;
                }
                return manualActivity.seriesList.get(i).getInitial();
            }
            case 1: {
                DocumentBrandActivity brandActivity = (DocumentBrandActivity) this.activity;
                if (i >= brandActivity.brands.size()) {
                    return null;
                }
                return brandActivity.brands.get(i).getInitial();
            }
            case 0: {
                DocSeriesSearchActivity searchActivity = (DocSeriesSearchActivity) this.activity;
                if (i >= searchActivity.seriesItems.size()) {
                    return null;
                }
                // Items are cast to SeriesItem, and the label is the initial of the item's brand,
                // not of the item itself.
                return ((SeriesItem) searchActivity.seriesItems.get(i)).brand.getInitial();
            }
}
}
}
