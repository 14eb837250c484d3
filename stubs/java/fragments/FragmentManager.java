// Stand-in for AndroidX's FragmentManager: only its logging switch.
package fragments;

import android.util.Log;

public class FragmentManager {
    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
