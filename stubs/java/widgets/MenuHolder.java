// Stand-in for Material's navigation bar as a menu owner.
package widgets;

import android.view.Menu;

public interface MenuHolder {
    Menu getMenu();
}
