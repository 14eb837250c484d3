/*
 * Application subclass that fills static globals at process start: the context, the preferences
 * file and the exclusion database, which other classes read directly. Anything that uses App.prefs
 * or App.database depends on onCreate having run first.
 */
package pribelix.killmyapps;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import compat.CompatActivity;

import core.ExclusionHost;

import kill.KillManager;

public class App extends Application {
    public static Context context;
    public static SharedPreferences prefs;
    public static ExclusionHost database;

    @Override
    public final void onCreate() {
        super.onCreate();
        context = this;
        // This is the same file name as this package's default shared preferences.
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        database = new ExclusionHost(this);
        // theme 0 (auto) follows the system, 1 and 2 are the light and dark night modes
        int theme = prefs.getInt("theme", 0);
        CompatActivity.setDefaultNightMode(theme == 0 ? CompatActivity.MODE_NIGHT_FOLLOW_SYSTEM : theme);
    }

    public static void initialize() {
        // prefs is still null before onCreate, so this call must come after it.
        KillManager.killMode = prefs.getInt("killerMode", 1);
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
