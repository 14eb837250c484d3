/*
 * LiveData observer that keeps the settings radio buttons in step with stored values. Each change
 * looks up the button id for the value in IDS and checks it, and SettingsCheckListener reuses IDS
 * to map ids back to values.
 */
package settings;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import pribelix.killmyapps.R;
import pribelix.killmyapps.ui.Settings.SettingsFragment;

/**
 * Checks the radio button of a setting's value: group 0 theme, 1 killer mode, 2 list mode.
 */
public final class SettingsObserver implements Observer {
    // the radio button ids of each group, indexed by value (killer modes start at 1)
    static final int[][] IDS = {
            {R.id.auto_theme, R.id.light_theme, R.id.dark_theme},
            {0, R.id.root_mode, R.id.shizuku_mode},
            {R.id.user_mode, R.id.system_mode, R.id.launcher_mode}};

    public final SettingsFragment fragment;
    public final int group;

    public SettingsObserver(SettingsFragment fragment, int group) {
        this.fragment = fragment;
        this.group = group;
    }

    /**
     * Checking one button inside its RadioGroup unchecks the group's other buttons.
     */
    @Override
    public final void onChanged(Object value) {
        ((RadioButton) fragment.binding.root.findViewById(IDS[group][(Integer) value])).setChecked(true);
    }
}
