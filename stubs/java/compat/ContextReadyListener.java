// Stand-in for AppCompat's context-available hook: applies the default night mode to its activity before views are made.
package compat;

import android.app.Activity;
import android.content.res.Configuration;

public class ContextReadyListener {
    final Activity activity;

    public ContextReadyListener(Activity activity) {
        this.activity = activity;
    }

    public void onContextReady() {
        if (CompatActivity.nightMode > 0) {
            Configuration c = new Configuration();
            // 0 leaves the font scale as it is; only the night bits override.
            c.fontScale = 0;
            // Any positive mode other than YES gives light here, while AppCompat's
            // MODE_NIGHT_AUTO_BATTERY follows battery saver.
            c.uiMode = CompatActivity.nightMode == CompatActivity.MODE_NIGHT_YES
                    ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            activity.applyOverrideConfiguration(c);
        }
    }
}
