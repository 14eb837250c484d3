/*
 * Click listener for the settings checkboxes and the GitHub card. index selects both the
 * preference key and the matching SettingsViewModel LiveData; the two share one order, and slot 3
 * is empty in both because the card stores nothing.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;

import pribelix.killmyapps.App;
import pribelix.killmyapps.R;
import pribelix.killmyapps.ui.Settings.SettingsFragment;

/**
 * Index 3 opens the GitHub page; the others store their checkbox: 0 showPkgName,
 * 1 clickToAppInfo, 2 longClickToCopy, 4 hideKillMyApps, 5 hideDefaultLauncher, 6 hideSystemUi.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * The null at index 3 keeps these positions aligned with the LiveData array in onClick.
     */
    static final String[] KEYS = {"showPkgName", "clickToAppInfo", "longClickToCopy", null, "hideKillMyApps", "hideDefaultLauncher", "hideSystemUi"};

    public final SettingsFragment fragment;
    public final int index;

    public SettingsClickListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 3) {
            fragment.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getHostContext().getString(R.string.github_url))));
            // Returning here keeps index 3 away from the null key and the null LiveData slot.
            return;
        }
        // The box has already toggled when the click listener runs, so this reads the new state.
        boolean checked = ((CheckBox) view).isChecked();
        App.prefs.edit().putBoolean(KEYS[index], checked).apply();
        SettingsViewModel viewModel = fragment.viewModel;
        new MutableLiveData[]{viewModel.showPkgname, viewModel.clickToAppInfo, viewModel.longClickToCopy, null,
                viewModel.hideKillMyApps, viewModel.hideDefaultLauncher, viewModel.hideSystemUi}[index].setValue(checked);
    }
}
