/*
 * Overrides nothing, so it adds no item offsets and draws no decoration.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpItemDecoration extends RecyclerView.ItemDecoration {

}
