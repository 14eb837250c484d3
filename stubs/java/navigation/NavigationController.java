// Stand-in for AndroidX Navigation's NavController: the state of a nav host; a chosen menu item navigates to its destination.
package navigation;

import android.view.MenuItem;

import fragments.ItemNavigator;
import navstate.NavigationState;

public class NavigationController extends MenuSource implements ItemNavigator {
    public final NavigationState state = new NavigationState(this);
    final NavHostView host;

    NavigationController(NavHostView host) {
        this.host = host;
    }

    public void navigate(MenuItem item) {
        host.navigate(item.getItemId());
    }
}
