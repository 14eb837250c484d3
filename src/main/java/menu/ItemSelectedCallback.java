/*
 * Listener adapter for menu selections that keeps no state beyond target, so one instance can
 * serve both listener interfaces it implements.
 */
package menu;

import signal.OnNavigationItemSelectedListener;

import widgets.OnItemSelectedListener;

import fragments.ItemNavigator;

/**
 * Forwards the chosen menu item to the wrapped navigator.
 */
public final class ItemSelectedCallback implements OnItemSelectedListener, OnNavigationItemSelectedListener {
  public final Object target;

  public ItemSelectedCallback(Object target) {
    this.target = target;
  }

  /**
   * Passes the chosen item to the target. Throws ClassCastException unless target is an ItemNavigator.
   */
  @Override public void onNavigationItemSelected(android.view.MenuItem item) {
    ((ItemNavigator) target).navigate(item);
  }
}
