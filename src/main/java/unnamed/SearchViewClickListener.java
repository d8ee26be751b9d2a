/*
 * Forwards a click to a static SearchView method chosen by kind: 0 calls j and any other value
 * calls f, each given the stored SearchView and the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchView searchView = this.searchView;
        switch (kind) {
            case 0:
                SearchView.j(searchView, view);
                return;
            default:
                SearchView.f(searchView, view);
                return;
        }
    }
}
