/*
 * Handles the home screen's pull-to-refresh and search. A refresh starts a RefreshTask with mode 3
 * on a background thread and hides the spinner at once, without waiting for it. A search rebuilds
 * the adapter's visible list from allApps and keeps the matching names.
 */
package app.home.list;

import refresh.RefreshListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tasks.RefreshTask;

import pribelix.killmyapps.ui.home.HomeFragment;

import model.AppInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import search.SearchListener;

public final class HomeSearchHandler implements RefreshListener, SearchListener {
    public final HomeFragment homeFragment;

    public HomeSearchHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        AppListViewModel appListViewModel = homeFragment.viewModel;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RefreshTask(3, appListViewModel));
        executor.shutdown();
        ((SwipeRefreshLayout) homeFragment.binding.swipeRefresh).setRefreshing(false);
    }
    
    @Override
    public void filterApps(String query) {
        AppListAdapter adapter = homeFragment.adapter;
        if (adapter != null) {
            List apps = adapter.apps;
            // Rebuilding from allApps each time lets a shorter query bring back entries that an
            // earlier query removed.
            apps.clear();
            apps.addAll(adapter.allApps);

            // keep only the apps whose name contains the query, ignoring case
            for (int i = 0; i < apps.size(); i++) {
                AppInfo item = (AppInfo) apps.get(i);
                if (!item.name.toLowerCase().contains(query.toLowerCase())) {
                    apps.remove(i);
                    // Steps back after a removal so the entry that shifted into slot i is checked
                    // too. For example, removing index 2 moves the old index 3 to 2.
                    i--;
                }
            }
            adapter.observable.notifyChanged();
        }
    }
}
