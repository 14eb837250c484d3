/*
 * Reacts to LiveData updates in one of three ways, chosen by kind. For the excluded screen, it
 * builds a new AppListAdapter around the view model's two lists and swaps it into the
 * RecyclerView. For the home screen, it builds the home adapter from the view model's apps and
 * fades either the list controls or the empty view in. Any other kind treats the target as a
 * dialog fragment and puts its view into the dialog. A new adapter is built on every change, so
 * search filters and snapshots start again from the delivered data.
 */
package excluded;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import pribelix.killmyapps.ui.excluded.ExcludedFragment;
import pribelix.killmyapps.ui.home.HomeFragment;

import model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fragments.DialogFragment;
import fragments.Fragment;
import fragments.FragmentManager;

/**
 * An observer for LiveData changes; {@link #kind} selects whether it refreshes the
 * excluded list, the home list or a dialog fragment's content view.
 */
public final class LiveDataDispatcher implements Observer {
  /**
   * 0 selects the excluded screen, 1 the home screen, and any other value the dialog case.
   */
  public final int kind;

  /**
   * Cast to the type that kind selects; a mismatched pair throws ClassCastException.
   */
  public final Fragment target;

  public LiveDataDispatcher(int kind, Fragment target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object t) {
    if (kind == 0) {
      // This delivered list only decides, together with the excluded list, whether search is
      // shown.
      final List apps = (List) t;
      final ExcludedFragment fragment = (ExcludedFragment) target;

      // includedApps is read from includedLiveData and excludedApps from excludedLiveData. The
      // adapter holds these same list objects, so filtering and clicks edit those LiveData values
      // in place.
      final List includedApps = (List) fragment.viewModel.includedLiveData.getValue();

      final List excludedApps = (List) fragment.viewModel.excludedLiveData.getValue();

      AppListAdapter appListAdapter = new AppListAdapter();
      appListAdapter.includedApps = includedApps;
      appListAdapter.excludedApps = excludedApps;
      // The snapshots are copies, so filtering the shared lists in place never loses apps.
      appListAdapter.includedAppsSnapshot = new ArrayList(includedApps);
      appListAdapter.excludedAppsSnapshot = new ArrayList(excludedApps);
      appListAdapter.combinedApps = new ArrayList();
      appListAdapter.combinedApps.addAll(excludedApps);
      appListAdapter.combinedApps.addAll(includedApps);
      appListAdapter.appsByPackage = new HashMap();
      for (Object item : appListAdapter.combinedApps) {
        AppInfo app = (AppInfo) item;
        appListAdapter.appsByPackage.put(app.packageName, app);
      }
      appListAdapter.fragment = fragment;
      fragment.adapter = appListAdapter;
      RecyclerView recyclerView = (RecyclerView) fragment.binding.recyclerView;
      // attach the new adapter and lay the list out again
      recyclerView.setLayoutFrozen(false);
      // Passing true removes and recycles the existing row views, so no holder bound by the old
      // adapter is reused.
      recyclerView.swapAdapter(appListAdapter, true);
      recyclerView.processDataSetCompletelyChanged(true);
      recyclerView.requestLayout();

      // Search is hidden only when the excluded list and the delivered list are both empty.
      if (((List) fragment.viewModel.excludedLiveData.getValue()).isEmpty() && apps.isEmpty()) {
        ((SearchView) fragment.binding.searchView).setVisibility(View.GONE);
      } else {
        ((SearchView) fragment.binding.searchView).setVisibility(View.VISIBLE);
      }
    } else if (kind == 1) {
      final HomeFragment fragment = (HomeFragment) target;
      HomeFragment homeFragment = fragment;
      // The adapter shows the apps list; t only picks the empty or non-empty branch
      // below.
      List apps = (List) fragment.viewModel.apps.getValue();
      app.home.list.AppListAdapter appListAdapter = new app.home.list.AppListAdapter();
      appListAdapter.apps = apps;
      appListAdapter.homeFragment = homeFragment;
      // The allApps copy keeps the full list while apps itself may be changed.
      appListAdapter.allApps = new ArrayList(apps);
      appListAdapter.appsByPackage = new HashMap();
      for (Object item : appListAdapter.apps) {
        AppInfo appInfo = (AppInfo) item;
        appListAdapter.appsByPackage.put(appInfo.packageName, appInfo);
      }
      homeFragment.adapter = appListAdapter;
      final RecyclerView recyclerView = (RecyclerView) homeFragment.binding.recyclerView;
      // attach the new adapter and lay the list out again
      recyclerView.setLayoutFrozen(false);
      recyclerView.swapAdapter(appListAdapter, true);
      recyclerView.processDataSetCompletelyChanged(true);
      recyclerView.requestLayout();
      // The empty view fades in over 3000 ms. The button and search view are set to alpha 0 so
      // that a later non-empty update fades them in from invisible.
      if (((List) t).size() == 0) {
        ((AppCompatButton) homeFragment.binding.actionButton).setAlpha(0.0f);
        ((SearchView) homeFragment.binding.searchView).setAlpha(0.0f);
        ObjectAnimator.ofPropertyValuesHolder(
                (LinearLayout) homeFragment.binding.emptyView,
                PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f, 1.0f}))
                .setDuration(3000).start();
        ((AppCompatButton) homeFragment.binding.actionButton).setVisibility(View.INVISIBLE);
        ((SearchView) homeFragment.binding.searchView).setVisibility(View.INVISIBLE);
        ((LinearLayout) homeFragment.binding.emptyView).setVisibility(View.VISIBLE);
      } else {
        AppCompatButton appCompatButton = (AppCompatButton) homeFragment.binding.actionButton;
        // Both controls fade from 0 to 1 over 400 ms, and the empty view is dropped to alpha 0 so
        // the next empty state can fade it in again.
        ObjectAnimator.ofPropertyValuesHolder(
                appCompatButton,
                PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f, 1.0f}))
                .setDuration(400).start();
        ObjectAnimator.ofPropertyValuesHolder(
                (SearchView) homeFragment.binding.searchView,
                PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f, 1.0f}))
                .setDuration(400).start();
        ((LinearLayout) homeFragment.binding.emptyView).setAlpha(0.0f);
        ((AppCompatButton) homeFragment.binding.actionButton).setVisibility(View.VISIBLE);
        ((SearchView) homeFragment.binding.searchView).setVisibility(View.VISIBLE);
        ((LinearLayout) homeFragment.binding.emptyView).setVisibility(View.INVISIBLE);
      }
    } else {
      final DialogFragment dialogFragment = (DialogFragment) target;
      // Acts only when t is non-null and showsDialog is set.
      if (t != null && dialogFragment.showsDialog) {
        final View view = dialogFragment.requireView();
        // The fragment's view can become the dialog's content only while it has no parent; a view
        // already inside a container goes to Preconditions.fail instead.
        if (view.getParent() == null) {
          if (dialogFragment.dialog != null) {
            if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
              final StringBuilder sb = new StringBuilder("DialogFragment ");
              sb.append(this);
              sb.append(
                      " setting the content view on ");
              sb.append(
                      dialogFragment.dialog);
              Log.d("FragmentManager", sb.toString());
            }
            // Nothing happens when the dialog has not been created yet.
            dialogFragment.dialog.setContentView(view);
          }
        } else {
          Preconditions.fail("DialogFragment can not be attached to a container view");
        }
      }
    }
  }

}
