// Stand-in for Material's NavigationBarView.OnItemSelectedListener.
package widgets;

import android.view.MenuItem;

public interface OnItemSelectedListener {
    void onNavigationItemSelected(MenuItem item);
}
