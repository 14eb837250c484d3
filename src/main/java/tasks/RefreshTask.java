/*
 * Background worker behind every list reload and the kill-all action. On its executor thread it
 * reads installed apps from PackageManager and exclusions from the database, then builds the
 * AppInfo rows. Results go to the main thread through a Handler, because LiveData.setValue and
 * view work must run there; ListUpdateTask receives the new home list and ActionTask the kill
 * outcome.
 */
package tasks;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.home.list.ActionTask;
import app.home.list.AppListViewModel;
import app.home.list.ListUpdateTask;

import common.ClickAction;

import excluded.ExcludedViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kill.KillManager;

import model.AppInfo;

import pribelix.killmyapps.App;
import pribelix.killmyapps.ui.home.HomeFragment;

/**
 * Mode 1 loads an ExcludedViewModel, 2 kills every app listed by the HomeFragment of a
 * ClickAction, any other mode loads an AppListViewModel. LiveData values are set on the main
 * thread.
 */
public final class RefreshTask implements Runnable {
    public final int mode;
    public final Object target;

    public RefreshTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Bound to the main looper whatever thread runs this task, so posted work always runs on
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        switch (mode) {
            case 1:
                ExcludedViewModel excludedViewModel = (ExcludedViewModel) target;
                HashMap excludedPackages = App.database.exclusionService().excludedPackages();
                ArrayList excludedApps = new ArrayList();
                ArrayList includedApps = new ArrayList();
                // installedApps(false) also keeps stopped apps, so the excluded screen offers
                // every app of the current list mode, not only running ones.
                for (Object item : installedApps(false)) {
                    ApplicationInfo info = (ApplicationInfo) item;
                    (excludedPackages.containsKey(info.packageName) ? excludedApps : includedApps).add(toAppInfo(info));
                }
                // only includedLiveData is observed, so excludedLiveData must be set first
                handler.post(() -> {
                    excludedViewModel.excludedLiveData.setValue(excludedApps);
                    excludedViewModel.includedLiveData.setValue(includedApps);
                });
                break;
            case 2:
                HomeFragment fragment = (HomeFragment) ((ClickAction) target).target;
                // If neither a root shell nor the Shizuku binder is available, nothing is killed
                // and the task reports failure.
                boolean success = KillManager.isAvailable();
                if (success) {
                    for (Object item : (List) fragment.viewModel.apps.getValue()) {
                        String pkg = ((AppInfo) item).packageName;
                        // &= keeps looping after a failed kill, so every app is tried and a single
                        // failure fails the whole result. Example: the results true, false, true
                        // end as false.
                        success &= KillManager.killMode == 2 ? KillManager.killSecondary(pkg) : KillManager.killPrimary(pkg);
                    }
                }
                // ActionTask receives 0 for success and 1 for failure.
                handler.post(new ActionTask(this, success ? 0 : 1));
                break;
            default:
                AppListViewModel viewModel = (AppListViewModel) target;
                // The hide flags default to true here, matching the defaults in SettingsViewModel.
                viewModel.hideSelf = App.prefs.getBoolean("hideKillMyApps", true);
                viewModel.hideLauncher = App.prefs.getBoolean("hideDefaultLauncher", true);
                viewModel.hideSystemUi = App.prefs.getBoolean("hideSystemUi", true);
                // Exclusions are reread on every refresh, so changes made on the excluded screen
                // apply to the next home load.
                viewModel.excludedPackages = App.database.exclusionService().excludedPackages();
                ArrayList running = installedApps(true);
                // a removed entry shifts the next one to the same index
                for (int i = 0; i < running.size(); ) {
                    // A true result leaves i unchanged. Example: with [a, x, y, b] where x and y
                    // are removed, i stays at 1 while x and then y are dropped, then b, now at
                    // index 1, is checked.
                    if (!viewModel.removeIfExcluded(running, i)) {
                        i++;
                    }
                }
                // Labels and icons are loaded here on the worker thread, because toAppInfo queries
                // PackageManager for every app.
                ArrayList apps = new ArrayList();
                for (Object item : running) {
                    apps.add(toAppInfo((ApplicationInfo) item));
                }
                handler.post(new ListUpdateTask(viewModel, apps, 0));
                break;
        }
    }

    // the installed apps of the list mode (0 user, 1 system, 2 launcher apps), only the running
    // ones when asked
    static ArrayList installedApps(boolean runningOnly) {
        PackageManager pm = App.context.getPackageManager();
        int listMode = App.prefs.getInt("listMode", 0);
        ArrayList list = new ArrayList();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            boolean listed = listMode == 2
                    ? !pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(info.packageName), 0).isEmpty()
                    : ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == (listMode == 1);
            // runningOnly drops apps marked FLAG_STOPPED, which the system sets on force-stopped
            // apps.
            if (listed && !(runningOnly && (info.flags & ApplicationInfo.FLAG_STOPPED) != 0)) {
                list.add(info);
            }
        }
        return list;
    }

    static AppInfo toAppInfo(ApplicationInfo info) {
        PackageManager pm = App.context.getPackageManager();
        return new AppInfo(info.loadLabel(pm).toString(), info.packageName, info.loadIcon(pm));
    }
}
