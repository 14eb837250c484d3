/*
 * Typed view holder for the home screen. HomeFragment.onCreateView builds it only after every
 * child has been found, so no field is null while the binding exists; the fragment wires the list,
 * search box, pull-to-refresh and button through it and drops its reference in onDestroyView.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentHomeBinding(ConstraintLayout root, AppCompatButton actionButton, LinearLayout emptyView, RecyclerView recyclerView, SearchView searchView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
    }
}
