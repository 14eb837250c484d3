// Stand-in for AndroidX Navigation's menu-item target: goes where a chosen menu item points.
package fragments;

import android.view.MenuItem;

public interface ItemNavigator {
    void navigate(MenuItem item);
}
