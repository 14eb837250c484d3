/*
 * Drives the settings screen by binding its radio groups, checkboxes and link card to
 * SettingsViewModel. onCreateView must run first, because it resolves the view model from the
 * fragment's store, inflates the layout, checks all eighteen required children and builds the
 * binding. onViewCreated reads both fields. It observes each setting's LiveData for the life of
 * the view and attaches change and click listeners that report user input. onDestroyView drops the
 * binding, so the views are reached only between onCreateView and onDestroyView.
 */
package pribelix.killmyapps.ui.Settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import checks.Failures;

import databinding.FragmentSettingsBinding;

import pribelix.killmyapps.R;

import extras.ViewModelExtras;

import fragment.BaseFragment;

import settings.SettingsCheckListener;
import settings.SettingsClickListener;
import settings.SettingsObserver;
import settings.SettingsViewModel;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodels.ViewModelResolver;

public class SettingsFragment extends BaseFragment {
    /**
     * Non-null from a successful onCreateView until onDestroyView. It is null before and after
     * that window.
     */
    public FragmentSettingsBinding binding;
    /**
     * Resolved again on each onCreateView through the resolver with the default key built there.
     */
    public SettingsViewModel viewModel;

    @Override
    public final void onViewCreated(View view) {
        // Each observer is bound to the view lifecycle, so it stops with the view and is added
        // again when a new view is created. The second argument gives the theme, killer mode and
        // list mode observers the numbers 0, 1 and 2.
        this.viewModel.theme.observe(getViewLifecycle(), new SettingsObserver(this, 0));
        this.viewModel.killerMode.observe(getViewLifecycle(), new SettingsObserver(this, 1));
        this.viewModel.listMode.observe(getViewLifecycle(), new SettingsObserver(this, 2));
        // The checkbox is copied into a local so the lambda keeps its own view and does not read
        // binding, which becomes null in onDestroyView. The LiveData value must be a non-null
        // Boolean because setChecked unboxes it.
        CheckBox hideKillMyApps = this.binding.hideKillMyApps;
        this.viewModel.hideKillMyApps.observe(getViewLifecycle(), checked -> hideKillMyApps.setChecked((Boolean) checked));
        CheckBox hideDefaultLauncher = this.binding.hideDefaultLauncher;
        this.viewModel.hideDefaultLauncher.observe(getViewLifecycle(), checked -> hideDefaultLauncher.setChecked((Boolean) checked));
        CheckBox hideSystemUi = this.binding.hideSystemUi;
        this.viewModel.hideSystemUi.observe(getViewLifecycle(), checked -> hideSystemUi.setChecked((Boolean) checked));
        CheckBox showPkgname = this.binding.showPkgname;
        this.viewModel.showPkgname.observe(getViewLifecycle(), checked -> showPkgname.setChecked((Boolean) checked));
        CheckBox clickToAppInfo = this.binding.clickToAppInfo;
        this.viewModel.clickToAppInfo.observe(getViewLifecycle(), checked -> clickToAppInfo.setChecked((Boolean) checked));
        CheckBox longClickToCopy = this.binding.longClickToCopy;
        this.viewModel.longClickToCopy.observe(getViewLifecycle(), checked -> longClickToCopy.setChecked((Boolean) checked));
        // The group listeners use the same numbers, 0, 1 and 2, as the observers of the matching
        // settings above.
        this.binding.themeSettings.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        this.binding.killerModeSettings.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        this.binding.listModeSettings.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        // Each click listener gets a different number from 0 to 6. The numbers do not follow
        // screen order: the three hide boxes get 4 to 6, the next three checkboxes get 0 to 2, and
        // the github card gets 3.
        this.binding.hideKillMyApps.setOnClickListener(new SettingsClickListener(this, 4));
        this.binding.hideDefaultLauncher.setOnClickListener(new SettingsClickListener(this, 5));
        this.binding.hideSystemUi.setOnClickListener(new SettingsClickListener(this, 6));
        this.binding.showPkgname.setOnClickListener(new SettingsClickListener(this, 0));
        this.binding.clickToAppInfo.setOnClickListener(new SettingsClickListener(this, 1));
        this.binding.longClickToCopy.setOnClickListener(new SettingsClickListener(this, 2));
        // github is a CardView, so it has a click listener only and no LiveData observer.
        this.binding.github.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Resolve the view model under its default key
        ViewModelStore store = getModelStore();
        // The factory and extras come from the fragment and are passed unchanged to the resolver
        // with the store.
        ViewModelProvider.Factory factory = getModelFactory();
        ViewModelExtras extras = getModelExtras();
        ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // Kotlin gives a null qualified name for local and anonymous classes. In that case
        // Failures.fail runs and no view is returned.
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            Failures.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // With the imported class the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:settings.SettingsViewModel". Any code
        // that resolves the same model with the same key gets the entry kept under that key.
        this.viewModel = (SettingsViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // The container supplies layout parameters, but attachToRoot is false, so the fragment
        // framework adds the view itself.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // Before each lookup, missingId is set to the id about to be checked, so the first null
        // leaves it naming that view. For example, if dark_theme is absent, the chain stops there
        // and the exception names dark_theme.
        int missingId = R.id.auto_theme;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.auto_theme);
        if (radioButton != null) {
            missingId = R.id.click_to_app_info;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.click_to_app_info);
            if (checkBox != null) {
                missingId = R.id.dark_theme;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.dark_theme);
                if (radioButton2 != null) {
                    missingId = R.id.github;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.github);
                    if (cardView != null) {
                        missingId = R.id.hide_default_launcher;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.hide_default_launcher);
                        if (checkBox2 != null) {
                            missingId = R.id.hide_kill_my_apps;
                            CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.hide_kill_my_apps);
                            if (checkBox3 != null) {
                                missingId = R.id.hide_system_ui;
                                CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.hide_system_ui);
                                if (checkBox4 != null) {
                                    // killer_mode_settings is the group that gets check listener 1
                                    // in onViewCreated.
                                    missingId = R.id.killer_mode_settings;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, R.id.killer_mode_settings);
                                    if (radioGroup != null) {
                                        missingId = R.id.launcher_mode;
                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.launcher_mode);
                                        if (radioButton3 != null) {
                                            missingId = R.id.light_theme;
                                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.light_theme);
                                            if (radioButton4 != null) {
                                                // list_mode_settings is the group that gets check
                                                // listener 2.
                                                missingId = R.id.list_mode_settings;
                                                RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(viewInflate, R.id.list_mode_settings);
                                                if (radioGroup2 != null) {
                                                    missingId = R.id.long_click_to_copy;
                                                    CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.long_click_to_copy);
                                                    if (checkBox5 != null) {
                                                        missingId = R.id.root_mode;
                                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.root_mode);
                                                        if (radioButton5 != null) {
                                                            missingId = R.id.shizuku_mode;
                                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.shizuku_mode);
                                                            if (radioButton6 != null) {
                                                                missingId = R.id.show_pkgname;
                                                                CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.show_pkgname);
                                                                if (checkBox6 != null) {
                                                                    missingId = R.id.system_mode;
                                                                    RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.system_mode);
                                                                    if (radioButton7 != null) {
                                                                        // theme_settings is the group that gets check
                                                                        // listener 0.
                                                                        missingId = R.id.theme_settings;
                                                                        RadioGroup radioGroup3 = (RadioGroup) ViewBindings.findChildViewById(viewInflate, R.id.theme_settings);
                                                                        if (radioGroup3 != null) {
                                                                            missingId = R.id.user_mode;
                                                                            RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.user_mode);
                                                                            if (radioButton8 != null) {
                                                                                // The root must be a ScrollView. The lookups and the
                                                                                // constructor arguments both follow the view ids in
                                                                                // alphabetical order, from auto_theme to user_mode,
                                                                                // so a new view must be added to the chain and to
                                                                                // this call in the same position.
                                                                                this.binding = new FragmentSettingsBinding((ScrollView) viewInflate, radioButton, checkBox, radioButton2, cardView, checkBox2, checkBox3, checkBox4, radioGroup, radioButton3, radioButton4, radioGroup2, checkBox5, radioButton5, radioButton6, checkBox6, radioButton7, radioGroup3, radioButton8);
                                                                                return viewInflate;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eighteen lookups returns null, and it names the first one
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // The binding is cleared while the fragment lives on. Any code that reads binding fields
        // after this point throws.
        this.binding = null;
    }
}
