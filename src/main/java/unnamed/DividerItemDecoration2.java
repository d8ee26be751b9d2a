package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

}
