/*
 * Holds the app list as LiveData with the hide settings. For one entry of a list of
 * ApplicationInfo, it decides whether a setting hides it and removes it in place if so. Callers
 * walking a list must not advance the index after a true result, since the next entry shifts into
 * the removed slot.
 */
package app.home.list;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pribelix.killmyapps.App;

import java.util.HashMap;
import java.util.List;

public class AppListViewModel extends ViewModel {
	
	public final MutableLiveData apps = new MutableLiveData();
	public boolean hideSelf;
	public boolean hideLauncher;
	public boolean hideSystemUi;
	/**
	 * Only its keys are consulted. It must be set before removeIfExcluded runs, as the last check
	 * reads it.
	 */
	public HashMap excludedPackages;
	
	// removes the entry at index and returns true when the current settings hide it
	public final boolean removeIfExcluded(List list, int index) {
		if (hideSelf && ((ApplicationInfo) list.get(index)).packageName.equals("pribelix.killmyapps")) {
            list.remove(index);
            return true;
        }

        if (hideLauncher) {
            String defaultLauncher = "";
            String packName = ((ApplicationInfo) list.get(index)).packageName;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The default home activity is resolved again for every entry checked, one
            // PackageManager query per call.
            ResolveInfo resolveInfo = App.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {defaultLauncher = resolveInfo.activityInfo.packageName;}
            if (packName.equals(defaultLauncher)) {
                list.remove(index);
                return true;
            }
        }
        if (hideSystemUi && ((ApplicationInfo) list.get(index)).packageName.equals("com.android.systemui")) {
            list.remove(index);
            return true;
        }
        if (excludedPackages.containsKey(((ApplicationInfo) list.get(index)).packageName)) {
            list.remove(index);
            return true;
        }
        return false;
    }
}
