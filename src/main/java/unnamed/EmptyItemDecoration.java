/*
 * RecyclerView item decoration that overrides nothing, so it adds no offsets and draws nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyItemDecoration extends RecyclerView.ItemDecoration {
}
