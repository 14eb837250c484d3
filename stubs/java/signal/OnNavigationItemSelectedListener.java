// Stand-in for Material's BottomNavigationView.OnNavigationItemSelectedListener.
package signal;

import android.view.MenuItem;

public interface OnNavigationItemSelectedListener {
    /**
     * Returns void, unlike Material's, which returns boolean.
     */
    void onNavigationItemSelected(MenuItem item);
}
