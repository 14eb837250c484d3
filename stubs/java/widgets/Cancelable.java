// Stand-in for Material's NavigationBarView.OnItemSelectedListener.
package widgets;

import android.view.MenuItem;

public interface Cancelable {
    void onCancel(MenuItem item);
}
