/*
 * Holds each setting as LiveData, loaded once from App.prefs when the model is built. The settings
 * listeners update both the preferences and these values, and SettingsObserver shows them on
 * screen. Building this model before App.onCreate has set prefs would throw.
 */
package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pribelix.killmyapps.App;

/**
 * The stored settings; an unset one counts as theme auto, killer mode root, user apps and every
 * checkbox on.
 */
public class SettingsViewModel extends ViewModel {
    /**
     * Raw MutableLiveData: theme, killerMode and listMode carry Integer values and the rest carry
     * Boolean, so observers must cast.
     */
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
        theme.setValue(App.prefs.getInt("theme", 0));
        killerMode.setValue(App.prefs.getInt("killerMode", 1));
        listMode.setValue(App.prefs.getInt("listMode", 0));
        hideKillMyApps.setValue(App.prefs.getBoolean("hideKillMyApps", true));
        hideDefaultLauncher.setValue(App.prefs.getBoolean("hideDefaultLauncher", true));
        hideSystemUi.setValue(App.prefs.getBoolean("hideSystemUi", true));
        // Read under the key showPkgName, while the field is spelled showPkgname.
        showPkgname.setValue(App.prefs.getBoolean("showPkgName", true));
        clickToAppInfo.setValue(App.prefs.getBoolean("clickToAppInfo", true));
        longClickToCopy.setValue(App.prefs.getBoolean("longClickToCopy", true));
    }
}
