/*
 * Handles the excluded-apps screen's pull-to-refresh and search. Refresh hands the fragment's view
 * model to a RefreshTask on a background thread. Search rebuilds the adapter's lists from its
 * snapshots, drops apps whose names do not match, and then asks the list to redraw.
 */
package excluded;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tasks.RefreshTask;

import refresh.RefreshListener;

import pribelix.killmyapps.ui.excluded.ExcludedFragment;

import model.AppInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import search.SearchListener;

/**
 * Handles refresh and search requests of the excluded apps screen.
 */
public final class ExcludedFragmentCallbacks implements RefreshListener, SearchListener {
    public final ExcludedFragment fragment;

    public ExcludedFragmentCallbacks(ExcludedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs a {@link RefreshTask} in the background and stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        ExcludedFragment fragment = this.fragment;
        ExcludedViewModel viewModel = fragment.viewModel;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RefreshTask(1, viewModel));
        executor.shutdown();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) fragment.binding.refreshLayout;
        // The indicator is cleared at once, not when the task ends, because shutdown does not wait
        // for the task to finish.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Restores the full lists and keeps only the apps whose name contains the given text,
     * ignoring case.
     *
     * @param text the text to filter by
     */
    @Override
    public void filterApps(String text) {
        AppListAdapter adapter = this.fragment.adapter;
        // The adapter exists only after LiveDataDispatcher has delivered the first list; before
        // that, search does nothing.
        if (adapter != null) {
            adapter.excludedApps.clear();
            adapter.includedApps.clear();
            adapter.combinedApps.clear();
            adapter.excludedApps.addAll(adapter.excludedAppsSnapshot);
            adapter.includedApps.addAll(adapter.includedAppsSnapshot);
            // Excluded apps go first, the same order the dispatcher uses, so positions stay
            // consistent with onClick's insert rules.
            adapter.combinedApps.addAll(adapter.excludedApps);
            adapter.combinedApps.addAll(adapter.includedApps);
            for (int i = 0; i < adapter.combinedApps.size(); i++) {
                AppInfo appInfo = (AppInfo) adapter.combinedApps.get(i);
                String appName = appInfo.name.toLowerCase();
                // An empty query is contained in every name, so clearing the search restores every
                // app.
                String query = text.toLowerCase();
                if (!appName.contains(query)) {
                    adapter.excludedApps.remove(adapter.combinedApps.get(i));
                    adapter.includedApps.remove(adapter.combinedApps.get(i));
                    adapter.combinedApps.remove(i);
                    // Removing index i shifts the next app into i, so i is stepped back. For the
                    // list [Clock, Maps] and the query "ma", Clock at 0 is removed, Maps moves to
                    // 0, and i goes to -1 and then back to 0 so that Maps is checked.
                    i--;
                }
            }
            adapter.observable.notifyChanged();
        }
    }
}
