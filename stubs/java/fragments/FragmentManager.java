// Stand-in for AndroidX's FragmentManager: only its logging switch.
package fragments;

import android.util.Log;

public class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
