/*
 * Behaviour tests for the app's screens, driven through the activity and helpers inherited from
 * Base. Each test sets up packages, exclusions or preferences before calling start, because the
 * screens read them when they load. List contents arrive from executor threads, so assertions on
 * rows follow an await on the expected state. Started intents, toasts and dialogs are read from
 * Robolectric shadows.
 */
package pribelix.killmyapps;

import static org.junit.Assert.*;
import static android.content.pm.ApplicationInfo.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.*;
import android.widget.*;
import app.home.list.InfoDialog;
import databinding.FragmentSettingsBinding;
import java.util.*;
import kill.KillManager;
import org.junit.Test;
import org.robolectric.shadows.*;
import pribelix.killmyapps.ui.Settings.SettingsFragment;
import pribelix.killmyapps.ui.excluded.ExcludedFragment;
import pribelix.killmyapps.ui.home.HomeFragment;

public class AppTest extends Base {
    /**
     * View ids of the home list and the excluded list, passed as the first argument of the row
     * helpers.
     */
    static final int HOME = R.id.recycler_view, EXCL = R.id.excluded_recycler_view;

    /**
     * Returns and consumes the next intent the application started, or null when none was started;
     * rowClickAndLongPressOnlyWhileOn relies on that null.
     */
    static Intent started() {
        return shadowOf((Application) App.context).getNextStartedActivity();
    }

    @Test
    public void opensOnHome() {
        assertTrue(start() instanceof HomeFragment);
        assertNotNull(act.findViewById(R.id.toolbar));
        assertEquals("Settings", ((TextView) act.binding.navView.getChildAt(2)).getText());
        assertTrue(act.binding.navView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void bottomBarShowsAndChecksScreens() {
        start();
        Menu menu = act.binding.navView.getMenu();
        assertTrue(tab(1) instanceof ExcludedFragment);
        assertNotNull(act.findViewById(EXCL));
        assertTrue(menu.getItem(1).isChecked());
        assertFalse(menu.getItem(0).isChecked());
        assertTrue(tab(2) instanceof SettingsFragment);
        assertNotNull(act.findViewById(R.id.github));
        assertTrue(menu.getItem(2).isChecked());
    }

    @Test // 5 of 6 running user apps hidden, so some adjacent (RefreshTask's index reuse)
    public void homeListsRunningUserAppsNotHidden() throws Exception {
        // Beta is dropped as stopped and Core as a system app. Of the six running user apps,
        // counting this app itself, System UI, the launcher, this app, com.x and com.y are hidden,
        // leaving only Alpha.
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", FLAG_STOPPED);
        install("com.c", "Core", FLAG_SYSTEM);
        install("com.android.systemui", "System UI", 0);
        install("com.home", "Launcher", 0);
        install("com.x", "Excl", 0);
        install("com.y", "Excl2", 0);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.home";
        // Registering com.home as the CATEGORY_HOME handler makes it the default launcher, which
        // hideDefaultLauncher hides.
        shadowOf(App.context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        exclude("com.x");
        exclude("com.y");
        start();
        // The list loads on an executor thread, so the test waits for the first non-empty result.
        await(() -> !rows(HOME).isEmpty());
        assertEquals(List.of("Alpha"), rows(HOME));
        View row = row(HOME, "Alpha");
        assertEquals("com.a", ((TextView) row.findViewById(R.id.package_name)).getText());
        assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());
    }

    @Test
    public void pullToRefreshReloadsHome() throws Exception {
        HomeFragment h = start();
        await(() -> h.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, h.binding.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, h.binding.actionButton.getVisibility());
        // Installed after the first load, so Alpha appears only once the pull reloads the list.
        install("com.a", "Alpha", 0);
        pull(h.binding.swipeRefresh);
        await(() -> !rows(HOME).isEmpty());
        assertEquals(List.of("Alpha"), rows(HOME));
        assertEquals(View.INVISIBLE, h.binding.emptyView.getVisibility());
    }

    @Test // narrowing and widening
    public void searchFiltersHomeByName() throws Exception {
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        install("com.c", "Gamma", 0);
        HomeFragment h = start();
        await(() -> rows(HOME).size() == 3);
        // Filtering ignores case: AL matches only Alpha, and a matches all three names, so the
        // list widens again.
        h.binding.searchView.setText("AL");
        assertEquals(List.of("Alpha"), rows(HOME));
        h.binding.searchView.setText("a");
        assertEquals(List.of("Alpha", "Beta", "Gamma"), rows(HOME));
    }

    @Test
    public void killOneByRootThenShizukuNotRunning() throws Exception {
        // Root is the starting kill mode. After switching to Shizuku, which is not running, a
        // click on Beta kills nothing, leaving the killed list at com.a, and opens an InfoDialog
        // that its close button dismisses.
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        start();
        await(() -> rows(HOME).size() == 2);
        icon(HOME, "Alpha").performClick();
        assertEquals(List.of("com.a"), killed());
        assertEquals("\"Alpha\" killed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta"), rows(HOME));
        // Set directly on KillManager, bypassing settings, so the stored preference is unchanged.
        KillManager.killMode = 2;
        icon(HOME, "Beta").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof InfoDialog && d.isShowing());
        assertEquals(List.of("com.a"), killed());
        d.findViewById(R.id.close_dialog_btn).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void killAllStopsEveryListedApp() throws Exception {
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        HomeFragment h = start();
        await(() -> rows(HOME).size() == 2);
        h.binding.actionButton.performClick();
        await(() -> rows(HOME).isEmpty());
        assertEquals("2 apps killed successfully", ShadowToast.getTextOfLatestToast());
        // Both packages appear in list order, confirming that kill-all walks the whole home list.
        assertEquals(List.of("com.a", "com.b"), killed());
        assertEquals(View.VISIBLE, h.binding.emptyView.getVisibility());
    }

    @Test
    public void rowClickOpensAppInfoAndLongPressCopies() throws Exception {
        install("com.a", "Alpha", 0);
        start();
        await(() -> rows(HOME).size() == 1);
        // Both gestures are on by default: a click opens the system app-details page for
        // package:com.a, and a long press copies the package name.
        View row = row(HOME, "Alpha");
        row.performClick();
        Intent i = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.a", i.getDataString());
        assertTrue(row.performLongClick());
        ClipboardManager clip = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.a", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("package name copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test // with their settings off
    public void rowClickAndLongPressOnlyWhileOn() throws Exception {
        // Written before start so the rows are bound with both gestures off. performLongClick then
        // returns false because nothing consumes the long press.
        App.prefs.edit().putBoolean("clickToAppInfo", false).putBoolean("longClickToCopy", false).apply();
        install("com.a", "Alpha", 0);
        start();
        await(() -> rows(HOME).size() == 1);
        row(HOME, "Alpha").performClick();
        assertNull(started());
        assertFalse(row(HOME, "Alpha").performLongClick());
    }

    @Test
    public void excludedScreenTogglesAndHomeFollows() throws Exception {
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        // com.b starts excluded. The excluded screen lists excluded entries first, then the rest,
        // including this app itself.
        exclude("com.b");
        start();
        tab(1);
        await(() -> rows(EXCL).size() == 3);
        assertEquals(List.of("Beta", "KillMyApps", "Alpha"), rows(EXCL));
        // Rotation 0 marks an excluded row and 45 degrees an included one.
        assertEquals(0f, icon(EXCL, "Beta").getRotation(), 0);
        assertEquals(R.drawable.ic_remove, shadowOf(((ImageView) icon(EXCL, "Beta")).getDrawable()).getCreatedFromResId());
        assertEquals(45f, icon(EXCL, "Alpha").getRotation(), 0);
        icon(EXCL, "Alpha").performClick();
        // Each toggle writes to the database off the main thread, so the stored set is awaited
        // before the next step: two names after excluding Alpha, only com.a after restoring Beta.
        await(() -> excluded().size() == 2);
        icon(EXCL, "Beta").performClick();
        await(() -> excluded().equals(Set.of("com.a")));
        assertEquals(Set.of("com.a"), excluded());
        assertEquals(List.of("Alpha", "KillMyApps", "Beta"), rows(EXCL));
        assertEquals(45f, icon(EXCL, "Beta").getRotation(), 0);
        // Returning to Home triggers the reload in onResume, which applies the new exclusions, so
        // only Beta shows.
        tab(0);
        await(() -> !rows(HOME).isEmpty());
        assertEquals(List.of("Beta"), rows(HOME));
    }

    @Test // search narrows and widens, pull reloads
    public void excludedSearchAndRefresh() throws Exception {
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        exclude("com.b");
        start();
        ExcludedFragment e = tab(1);
        await(() -> rows(EXCL).size() == 3);
        e.binding.searchView.setText("AL");
        assertEquals(List.of("Alpha"), rows(EXCL));
        e.binding.searchView.setText("a");
        assertEquals(List.of("Beta", "KillMyApps", "Alpha"), rows(EXCL));
        // Gamma is installed after the first load and appears only after the pull, at the end of
        // the included part.
        install("com.c", "Gamma", 0);
        pull(e.binding.refreshLayout);
        await(() -> rows(EXCL).size() == 4);
        assertEquals(List.of("Beta", "KillMyApps", "Alpha", "Gamma"), rows(EXCL));
    }

    @Test // stored values shown
    public void settingsShowStoredValues() {
        // Stored before start. Start copies killerMode into KillManager, and the settings screen
        // checks the matching buttons: theme 1 light, killer mode 2 Shizuku, list mode 2 launcher.
        App.prefs.edit().putInt("theme", 1).putInt("killerMode", 2).putInt("listMode", 2)
                .putBoolean("showPkgName", false).putBoolean("hideSystemUi", false).apply();
        start();
        assertEquals(2, KillManager.killMode);
        FragmentSettingsBinding b = ((SettingsFragment) tab(2)).binding;
        assertTrue(b.lightTheme.isChecked() && b.shizukuMode.isChecked() && b.launcherMode.isChecked());
        assertFalse(b.showPkgname.isChecked() || b.hideSystemUi.isChecked());
        // Unset booleans default to true, so the two untouched boxes are checked.
        assertTrue(b.clickToAppInfo.isChecked() && b.hideKillMyApps.isChecked());
    }

    @Test // dark theme applied at once
    public void choosingDarkRecreatesInNightMode() {
        start();
        ((SettingsFragment) tab(2)).binding.darkTheme.performClick();
        assertEquals(2, App.prefs.getInt("theme", 0));
        // Idling runs the pending recreation, after which the controller returns a new activity
        // instance in night mode.
        ShadowLooper.idleMainLooper();
        assertNotSame(act, ctl.get());
        // Replaced so that later lookups go through the recreated activity.
        act = ctl.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, act.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((SettingsFragment) screen()).binding.darkTheme.isChecked());
    }

    @Test // killer mode, list mode, showPkgName, GitHub card
    public void settingsStoreChoicesAndHomeFollows() throws Exception {
        install("com.a", "Alpha", 0);
        install("com.s", "Sys", FLAG_SYSTEM);
        start();
        FragmentSettingsBinding b = ((SettingsFragment) tab(2)).binding;
        // Shizuku mode applies to KillManager at once as well as to the preference, because
        // SettingsCheckListener sets killMode directly.
        b.shizukuMode.performClick();
        assertEquals(2, KillManager.killMode);
        assertEquals(2, App.prefs.getInt("killerMode", 1));
        b.systemMode.performClick();
        b.showPkgname.performClick();
        b.github.performClick();
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(act.getString(R.string.github_url), i.getDataString());
        tab(0);
        await(() -> !rows(HOME).isEmpty());
        // System mode lists only FLAG_SYSTEM apps, so Sys replaces Alpha; with showPkgName now
        // off, the package name view is GONE.
        assertEquals(List.of("Sys"), rows(HOME));
        assertEquals(View.GONE, row(HOME, "Sys").findViewById(R.id.package_name).getVisibility());
    }
}
