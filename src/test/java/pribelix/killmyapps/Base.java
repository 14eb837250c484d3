/*
 * Sets every test up against a Robolectric run of MainActivity. Each test starts with
 * KillManager's mode at 1, Shizuku marked not running and no file at AM_LOG, whose lines killed()
 * reads back. Fake packages go into the shadow package manager, and exclusions go straight into
 * App.database. start() must come first, since tab, screen, rows, row and icon all read the act
 * field it sets.
 */
package pribelix.killmyapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.*;
import android.widget.TextView;
import java.nio.file.*;
import java.util.*;
import java.lang.reflect.Field;
import kill.KillManager;
import model.ExcludeRequest;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import rikka.shizuku.Shizuku;

// Shared setup: fresh statics per test, installed apps, screens, waiting for the app's threads.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public abstract class Base {
    /**
     * getenv gives null when AM_LOG is unset, and Path.of(null) throws, so this class cannot load
     * without that variable.
     */
    static final Path LOG = Path.of(System.getenv("AM_LOG"));
    ActivityController<MainActivity> ctl;
    MainActivity act;

    @Before
    public void reset() throws Exception {
        KillManager.killMode = 1;
        Field running = Shizuku.class.getDeclaredField("running");
        running.setAccessible(true);
        running.set(null, false);
        Files.deleteIfExists(LOG);
    }

    static List<String> killed() throws Exception {
        // No file means nothing was logged, which reads as an empty list rather than an exception.
        return Files.exists(LOG) ? Files.readAllLines(LOG) : List.of();
    }

    static void install(String pkg, String label, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        shadowOf(App.context.getPackageManager()).installPackage(p);
    }

    static void exclude(String pkg) {
        ExcludeRequest r = new ExcludeRequest();
        r.packageName = pkg;
        App.database.exclusionService().insert(r);
    }

    static Set excluded() {
        return App.database.exclusionService().excludedPackages().keySet();
    }

    <T> T start() {
        // setup() runs create, start and resume and makes the window visible; ctl and act keep the
        // activity for the other helpers.
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        act = ctl.get();
        return screen();
    }

    <T> T tab(int i) {
        act.binding.navView.getChildAt(i).performClick();
        return screen();
    }

    <T> T screen() {
        // The cast is unchecked, so a wrong type fails only where the caller stores the result.
        return (T) act.fragments.get(0);
    }

    // Runs what the app's threads post to the main thread until done holds (5 s at most).
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // On timeout it returns without failing, so the caller's own assertions must catch a
        // condition that never held.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    // The app names of the rows that the list shows.
    List<String> rows(int list) {
        // Runs pending main-thread work first, so the list shows its latest rows.
        ShadowLooper.idleMainLooper();
        ViewGroup v = act.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < v.getChildCount(); i++) {
            names.add(((TextView) v.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    View row(int list, String name) {
        // A missing name gives index -1, for which getChildAt returns null.
        return ((ViewGroup) act.findViewById(list)).getChildAt(rows(list).indexOf(name));
    }

    View icon(int list, String name) {
        return row(list, name).findViewById(R.id.kill_icon);
    }

    static void pull(View v) {
        // Presses at y=10, then drags to y=400, which is 390 px down, and sends no ACTION_UP.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
    }
}
