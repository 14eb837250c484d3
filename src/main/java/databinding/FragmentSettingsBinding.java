/*
 * Typed view holder for the settings screen. The three RadioGroups hold the theme, killer-mode and
 * list-mode choices that SettingsCheckListener stores and SettingsObserver checks. The checkboxes
 * map to boolean preferences stored by SettingsClickListener, and the github card opens a web
 * page.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

public final class FragmentSettingsBinding {
    public final ScrollView root;
    public final RadioButton autoTheme;
    public final CheckBox clickToAppInfo;
    public final RadioButton darkTheme;
    public final CardView github;
    public final CheckBox hideDefaultLauncher;
    public final CheckBox hideKillMyApps;
    public final CheckBox hideSystemUi;
    /**
     * Contains rootMode and shizukuMode, stored as killer modes 1 and 2.
     */
    public final RadioGroup killerModeSettings;
    public final RadioButton launcherMode;
    public final RadioButton lightTheme;
    /**
     * Contains userMode, systemMode and launcherMode, stored as list modes 0, 1 and 2.
     */
    public final RadioGroup listModeSettings;
    public final CheckBox longClickToCopy;
    public final RadioButton rootMode;
    public final RadioButton shizukuMode;
    /**
     * Its preference key is showPkgName, with a capital N, unlike this field name.
     */
    public final CheckBox showPkgname;
    public final RadioButton systemMode;
    /**
     * Contains autoTheme, lightTheme and darkTheme, stored as theme 0, 1 and 2.
     */
    public final RadioGroup themeSettings;
    public final RadioButton userMode;

    public FragmentSettingsBinding(ScrollView root, RadioButton autoTheme, CheckBox clickToAppInfo, RadioButton darkTheme, CardView github, CheckBox hideDefaultLauncher, CheckBox hideKillMyApps, CheckBox hideSystemUi, RadioGroup killerModeSettings, RadioButton launcherMode, RadioButton lightTheme, RadioGroup listModeSettings, CheckBox longClickToCopy, RadioButton rootMode, RadioButton shizukuMode, CheckBox showPkgname, RadioButton systemMode, RadioGroup themeSettings, RadioButton userMode) {
        this.root = root;
        this.autoTheme = autoTheme;
        this.clickToAppInfo = clickToAppInfo;
        this.darkTheme = darkTheme;
        this.github = github;
        this.hideDefaultLauncher = hideDefaultLauncher;
        this.hideKillMyApps = hideKillMyApps;
        this.hideSystemUi = hideSystemUi;
        this.killerModeSettings = killerModeSettings;
        this.launcherMode = launcherMode;
        this.lightTheme = lightTheme;
        this.listModeSettings = listModeSettings;
        this.longClickToCopy = longClickToCopy;
        this.rootMode = rootMode;
        this.shizukuMode = shizukuMode;
        this.showPkgname = showPkgname;
        this.systemMode = systemMode;
        this.themeSettings = themeSettings;
        this.userMode = userMode;
    }
}
