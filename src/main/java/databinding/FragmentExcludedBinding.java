/*
 * Typed view holder for the excluded-apps screen: the root layout plus the list, the
 * pull-to-refresh wrapper and the search box, set once by the constructor and then read through
 * final fields.
 */
package databinding;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentExcludedBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchView searchView;

    public FragmentExcludedBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SearchView searchView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
    }
}
