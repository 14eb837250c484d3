// Stand-in for AndroidX's AppCompatActivity: saved-state registry, context-ready listeners and the app-wide night mode.
package compat;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Bundle;

import activity.SavedStateController;
import common.HostActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompatActivity extends HostActivity {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1, MODE_NIGHT_NO = 1, MODE_NIGHT_YES = 2;
    static int nightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    static final List running = new CopyOnWriteArrayList();
    public final SavedStateController savedStateController = new SavedStateController();
    final List listeners = new ArrayList();

    // Stores the mode; a change recreates each running activity so it shows the new mode.
    public static void setDefaultNightMode(int mode) {
        if (mode != nightMode) {
            nightMode = mode;
            // Recreates even when the shown mode is unchanged, while AppCompat recreates only on a
            // real change.
            for (Object a : running) {
                // Skips activities left over from an earlier Application (test runs).
                if (((CompatActivity) a).getApplication() == ActivityThread.currentApplication()) {
                    ((CompatActivity) a).recreate();
                }
            }
        }
    }

    public void addContextReadyListener(ContextReadyListener l) {
        // A listener added after attach never runs here, while AndroidX calls it at once.
        listeners.add(l);
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Object l : listeners) {
            ((ContextReadyListener) l).onContextReady();
        }
    }

    protected void onCreate(Bundle state) {
        super.onCreate(state);
        savedStateController.registry.restored = state == null ? null : state.getBundle("registry");
        running.add(this);
    }

    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putBundle("registry", savedStateController.registry.save());
    }

    protected void onDestroy() {
        running.remove(this);
        super.onDestroy();
    }
}
