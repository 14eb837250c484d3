// Stand-in for SwipeRefreshLayout.OnRefreshListener: called on a pull to refresh.
package refresh;

public interface RefreshListener {
    void onRefresh();
}
