/*
 * Binds AppInfo entries to list rows and handles taps on them. A tap on the kill icon tries to
 * stop the app through KillManager; on success the app leaves apps, allApps and appsByPackage, and
 * the list is told which slot went. A tap on the row opens the system app-details screen, and a
 * long press copies the package name. Each row's views carry the package name as their tag, which
 * is how the handlers find the app. Display and listener options are read from App.prefs on every
 * bind.
 */
package app.home.list;

import tasks.RefreshTask;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import pribelix.killmyapps.App;
import pribelix.killmyapps.R;
import pribelix.killmyapps.ui.home.HomeFragment;

import model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import kill.KillManager;

import fragment.BaseFragment;

/**
 * The apps list is the visible, filtered list and allApps is the full one. appsByPackage values
 * are found with apps.indexOf, so they must be the same objects held in apps.
 */
public final class AppListAdapter extends ItemAdapter implements View.OnClickListener, View.OnLongClickListener {
    public List apps;
    public ArrayList allApps;
    public HomeFragment homeFragment;
    public HashMap appsByPackage;

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        appViewHolder.appName.setText(((AppInfo)apps.get(position)).name);
        appViewHolder.packageName.setText(((AppInfo)apps.get(position)).packageName);
        appViewHolder.appIcon.setImageDrawable(((AppInfo)apps.get(position)).icon);
        // Plays the scale-in animation each time a row is bound, recycled rows included.
        appViewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(App.context, R.anim.scale_in));
        appViewHolder.killIcon.setImageDrawable(App.context.getDrawable(R.drawable.ic_pause));
        // Both tags hold the package name; onClick and onLongClick read it back with getTag.
        appViewHolder.killIcon.setTag(((AppInfo)apps.get(position)).packageName);
        appViewHolder.rootView.setTag(((AppInfo)apps.get(position)).packageName);
        appViewHolder.killIcon.setOnClickListener(this);
        if (App.prefs.getBoolean("clickToAppInfo", true)) {appViewHolder.rootView.setOnClickListener(this);}
        if (App.prefs.getBoolean("longClickToCopy", true)) {appViewHolder.rootView.setOnLongClickListener(this);}
        if (App.prefs.getBoolean("showPkgName", true)) {appViewHolder.packageName.setVisibility(View.VISIBLE);}
        else {appViewHolder.packageName.setVisibility(View.GONE);}
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.recycler_app, group, false);
        AppViewHolder holder = new AppViewHolder(view);
        holder.rootView = view;
        holder.appIcon = view.findViewById(R.id.app_icon);
        holder.killIcon = view.findViewById(R.id.kill_icon);
        holder.appName = view.findViewById(R.id.app_name);
        holder.packageName = view.findViewById(R.id.package_name);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onClick(View view) {
		ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F,0.9F, 1.0F),
				PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F,0.9F, 1.0F))
			.setDuration(400L).start();
        String pkgName = (String)view.getTag();
        int position;
        HomeFragment fragment;
        AppListViewModel appListViewModel;
        boolean success = false;
        // findViewById returns the view itself when its own id matches, so this holds only for the
        // kill icon. Any other clicked view is the row root.
        if (view == view.findViewById(R.id.kill_icon)){
            if (KillManager.isAvailable()){
                // Modes 1 and 2 pick the kill call. Any other mode, or an unavailable KillManager,
                // leaves success false and shows InfoDialog instead.
                switch (KillManager.killMode){
                    case 1:
                    success = KillManager.killPrimary(pkgName);
                    break;
                    case 2:
                    success = KillManager.killSecondary(pkgName);
                    break;
                }
            }
            if (success) {
                fragment = homeFragment;
                // The index comes from the visible list but is also used on the view model's list
                // for the name, so both must hold the same apps in the same order.
                position = apps.indexOf(appsByPackage.get(pkgName));
                appListViewModel = fragment.viewModel;
                App.toast(fragment.getHostActivity(),"\""+((AppInfo)((List)appListViewModel.apps.getValue()).get(position)).name+"\""+" killed successfully");

                appListViewModel = fragment.viewModel;
                // When the killed app is the last entry, a RefreshTask with mode 3 runs on a
                // one-shot single-thread executor. shutdown lets that task finish, then ends the
                // thread.
                if (((List)appListViewModel.apps.getValue()).size() == 1) {
                    appListViewModel = fragment.viewModel;
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new RefreshTask(3, appListViewModel));
                    executor.shutdown();
                }

                // allApps is cleared by object using apps.get, before apps.remove drops that slot.
                // Reversing the two lines would read the following entry instead.
                allApps.remove(apps.get(position));
                apps.remove(position);
                appsByPackage.remove(pkgName);
                // Only the removed slot is reported, so later rows shift up by one.
                observable.notifyItemRemoved(position);
            }
            else {
                new InfoDialog(homeFragment.getHostContext()).show();
            }
        }
        else {
            Intent appInfoIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appInfoIntent.setData(Uri.parse( "package:" + pkgName.trim()));
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not an activity.
            App.context.startActivity(appInfoIntent);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
		ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F,0.9F, 1.0F),
				PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F,0.9F, 1.0F))
			  .setDuration(400L).start();
		String pkgName = (String)view.getTag();
        BaseFragment homeFragment = this.homeFragment;
		((ClipboardManager)App.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("pkgName",pkgName));
		App.toast(homeFragment.getHostActivity(),"package name copied to clipboard");
		// Returning true consumes the long press, so no click follows it.
		return true;
    }
}
