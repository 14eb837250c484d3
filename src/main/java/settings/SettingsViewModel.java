package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pribelix.killmyapps.App;

/**
 * The stored settings; an unset one counts as theme auto, killer mode root, user apps and every
 * checkbox on.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData theme = new MutableLiveData();
    public final MutableLiveData killerMode = new MutableLiveData();
    public final MutableLiveData listMode = new MutableLiveData();
    public final MutableLiveData hideKillMyApps = new MutableLiveData();
    public final MutableLiveData hideDefaultLauncher = new MutableLiveData();
    public final MutableLiveData hideSystemUi = new MutableLiveData();
    public final MutableLiveData showPkgname = new MutableLiveData();
    public final MutableLiveData clickToAppInfo = new MutableLiveData();
    public final MutableLiveData longClickToCopy = new MutableLiveData();

    public SettingsViewModel() {
        theme.h(App.prefs.getInt("theme", 0));
        killerMode.h(App.prefs.getInt("killerMode", 1));
        listMode.h(App.prefs.getInt("listMode", 0));
        hideKillMyApps.h(App.prefs.getBoolean("hideKillMyApps", true));
        hideDefaultLauncher.h(App.prefs.getBoolean("hideDefaultLauncher", true));
        hideSystemUi.h(App.prefs.getBoolean("hideSystemUi", true));
        showPkgname.h(App.prefs.getBoolean("showPkgName", true));
        clickToAppInfo.h(App.prefs.getBoolean("clickToAppInfo", true));
        longClickToCopy.h(App.prefs.getBoolean("longClickToCopy", true));
    }
}
