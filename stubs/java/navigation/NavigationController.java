// Stand-in for AndroidX Navigation's NavController: the state of a nav host; a chosen menu item navigates to its destination.
package navigation;

import android.view.MenuItem;

import fragments.CancelTarget;
import navstate.NavigationState;

public class NavigationController extends MenuSource implements CancelTarget {
    public final NavigationState state = new NavigationState(this);
    final NavHostView host;

    NavigationController(NavHostView host) {
        this.host = host;
    }

    public void cancel(MenuItem item) {
        host.navigate(item.getItemId());
    }
}
