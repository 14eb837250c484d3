/*
 * Shows one list of apps, excluded ones first, and lets the user toggle an app's exclusion, open
 * its system settings page or copy its package name. LiveDataDispatcher builds this adapter and
 * fills its public fields. The included and excluded lists are the view model's own LiveData
 * values, the two snapshots are full copies that search restores from, and combinedApps sets what
 * is shown. Binding tags each row with its package name, and appsByPackage turns that tag back
 * into an AppInfo. A kill-icon click starts an ExcludeTask in the background, then updates every
 * list and notifies the observable of the moved row.
 */
package excluded;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import pribelix.killmyapps.App;
import pribelix.killmyapps.R;
import pribelix.killmyapps.ui.excluded.ExcludedFragment;

import model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import recycler.AdapterObservable;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import fragments.Fragment;

/**
 * An {@link RecyclerAdapter} for displaying app lists.
 */
public final class AppListAdapter extends RecyclerAdapter
                                   implements View.OnClickListener, View.OnLongClickListener {
  public List includedApps;
  public List excludedApps;
  /**
   * Snapshots keep every app regardless of the current search filter, so toggles must update them
   * too or the change would be lost when filterApps restores the lists.
   */
  public ArrayList includedAppsSnapshot;
  public ArrayList excludedAppsSnapshot;
  /**
   * Holds excluded apps followed by included apps; adapter positions index this list.
   */
  public ArrayList combinedApps;
  /**
   * Built once from combinedApps when the adapter is created; a duplicate package name keeps the
   * last app put.
   */
  public HashMap appsByPackage;
  public ExcludedFragment fragment;

  @Override public int getItemCount() {
    return combinedApps.size();
  }

  @Override public void onBindViewHolder(RecyclerHolder recyclerHolder, int position) {
    AppViewHolder holder = (AppViewHolder) recyclerHolder;
    View view = holder.view;
    // The scale-in animation restarts on every bind, so recycled rows animate again when they
    // scroll back into view.
    view.startAnimation(AnimationUtils.loadAnimation(App.context, R.anim.scale_in));
    holder.appName.setText(((AppInfo) combinedApps.get(position)).name);
    holder.packageName.setText(((AppInfo) combinedApps.get(position)).packageName);
    holder.appIcon.setImageDrawable(((AppInfo) combinedApps.get(position)).icon);
    if (excludedApps.contains(combinedApps.get(position))) {
      holder.killIcon.setImageDrawable(App.context.getDrawable(R.drawable.ic_remove));
      // Rotation is set on both branches because holders are reused, and a row that once showed
      // the 45-degree add icon would otherwise keep that rotation.
      holder.killIcon.setRotation(0.0f);
    } else {
      holder.killIcon.setImageDrawable(App.context.getDrawable(R.drawable.ic_add));
      holder.killIcon.setRotation(45.0f);
    }
    // The package name goes on both the icon and the row so either click handler can look up the
    // app from the clicked view alone.
    holder.killIcon.setTag(((AppInfo) combinedApps.get(position)).packageName);
    holder.itemView.setTag(((AppInfo) combinedApps.get(position)).packageName);
    holder.killIcon.setOnClickListener(this);
    // Click listeners are attached only while their preferences are on, and each preference
    // defaults to true when it has not been set.
    if (App.prefs.getBoolean("clickToAppInfo", true)) {
      holder.itemView.setOnClickListener(this);
    }
    if (App.prefs.getBoolean("longClickToCopy", true)) {
      holder.itemView.setOnLongClickListener(this);
    }
    if (App.prefs.getBoolean("showPkgName", true)) {
      holder.packageName.setVisibility(View.VISIBLE);
    } else holder.packageName.setVisibility(View.GONE);
  }

  @Override public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    View inflatedView = layoutInflater.inflate(R.layout.recycler_app, viewGroup, false);
    AppViewHolder holder = new AppViewHolder(inflatedView);
    // View lookups run once per holder here so that binding only assigns contents.
    holder.itemView = inflatedView;
    holder.appIcon = holder.itemView.findViewById(R.id.app_icon);
    holder.killIcon = holder.itemView.findViewById(R.id.kill_icon);
    holder.appName = holder.itemView.findViewById(R.id.app_name);
    holder.packageName = holder.itemView.findViewById(R.id.package_name);
    return holder;
  }

  @Override public void onClick(View view) {
    final List includedApps = this.includedApps;
    final List excludedApps = this.excludedApps;
    final ArrayList combinedApps = this.combinedApps;
    final ArrayList includedAppsSnapshot = this.includedAppsSnapshot;
    final ArrayList excludedAppsSnapshot = this.excludedAppsSnapshot;
    ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f, 1.0f))
            .setDuration(400)
            .start();
    String tagString = (String) view.getTag();
    // View.findViewById returns the view itself when its own id matches, so this is true only when
    // the clicked view is the kill icon.
    if (view == view.findViewById(R.id.kill_icon)) {
      AppInfo app = (AppInfo) appsByPackage.get(tagString);
      // The position is read before any list changes so that notifyItemRemoved reports where the
      // row was.
      int position = combinedApps.indexOf(app);
      ExcludedFragment fragment = this.fragment;
      AdapterObservable observable = this.observable;
      if (excludedApps.contains(app)) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Action 1 removes the app from the excluded list; the single-thread executor runs the
        // task off the calling thread and shutdown lets it finish before the thread ends.
        executor.execute(new ExcludeTask(app, 1));
        executor.shutdown();
        String message = "\"" + app.name + "\" removed from excluded list";
        App.toast(fragment.getHostActivity(), message);
        includedApps.add(app);
        includedAppsSnapshot.add(app);
        excludedAppsSnapshot.remove(app);
        excludedApps.remove(app);
        combinedApps.remove(app);
        observable.notifyItemRemoved(position);
        // An app that is no longer excluded moves to the very end of the list, after all included
        // apps.
        combinedApps.add(app);
        observable.notifyItemInserted(combinedApps.size() - 1);
      } else {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ExcludeTask(app, 0));
        executor.shutdown();
        String message = "\"" + app.name + "\" added to excluded list";
        App.toast(fragment.getHostActivity(), message);
        includedAppsSnapshot.remove(app);
        includedApps.remove(app);
        excludedApps.add(app);
        excludedAppsSnapshot.add(app);
        combinedApps.remove(app);
        observable.notifyItemRemoved(position);
        // Inserting at the new excluded count minus one puts the app at the end of the excluded
        // block. With 3 excluded and 5 included apps, adding one makes the excluded count 4, so it
        // goes to index 3, just before the first included app.
        combinedApps.add(excludedApps.size() - 1, app);
        observable.notifyItemInserted(excludedApps.size() - 1);
      }
    } else {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The activity is started from App.context rather than from an Activity, and Android
      // requires FLAG_ACTIVITY_NEW_TASK in that case.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setData(Uri.parse("package:" + tagString.trim()));
      App.context.startActivity(intent);
    }
  }

  @Override public boolean onLongClick(View view) {
    ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f, 1.0f))
            .setDuration(400)
            .start();
    String tagString = (String) view.getTag();
    Fragment fragment = this.fragment;
    ClipboardManager clipboardManager = (ClipboardManager)
      App.context.getSystemService("clipboard");
    ClipData clipData = ClipData.newPlainText("pkgName", tagString);
    clipboardManager.setPrimaryClip(clipData);
    App.toast(fragment.getHostActivity(), "package name copied to clipboard");
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
