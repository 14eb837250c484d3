/*
 * Holds the main layout's root view and its bottom navigation bar, so code reaches them through
 * fields instead of repeated lookups.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView navView;

    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView navView) {
        this.root = root;
        this.navView = navView;
    }
}
