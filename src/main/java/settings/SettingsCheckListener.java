/*
 * Radio-group listener shared by the three settings groups. It turns the checked button id back
 * into its value by searching SettingsObserver.IDS, writes the value to preferences, mirrors it in
 * the SettingsViewModel LiveData and, for theme and killer mode, applies it at once.
 */
package settings;

import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import compat.CompatActivity;

import kill.KillManager;

import pribelix.killmyapps.App;
import pribelix.killmyapps.ui.Settings.SettingsFragment;

/**
 * Stores a radio choice and applies it: group 0 theme, 1 killer mode, 2 list mode (read by the
 * next refresh).
 */
public final class SettingsCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int group;

    public SettingsCheckListener(SettingsFragment fragment, int group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int value = 0;
        // Linear search in the group's row, where the value is the index. Example: checking
        // shizuku_mode in group 1 passes indexes 0 and 1 and stops at 2, so killer mode 2 is
        // stored.
        while (SettingsObserver.IDS[group][value] != checkedId) {
            value++;
        }
        // The key array is indexed by group in the same order as IDS and the LiveData array below.
        App.prefs.edit().putInt(new String[]{"theme", "killerMode", "listMode"}[group], value).apply();
        SettingsViewModel viewModel = fragment.viewModel;
        new MutableLiveData[]{viewModel.theme, viewModel.killerMode, viewModel.listMode}[group].setValue(value);
        if (group == 0) {
            // Auto (0) is turned into the follow-system mode, while 1 and 2 are passed on
            // unchanged as the light and dark modes.
            CompatActivity.setDefaultNightMode(value == 0 ? CompatActivity.MODE_NIGHT_FOLLOW_SYSTEM : value);
        } else if (group == 1) {
            KillManager.killMode = value;
        }
    }
}
