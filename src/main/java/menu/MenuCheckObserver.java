package menu;

import android.view.Menu;
import android.view.MenuItem;

import navigation.MenuEvent;
import navigation.MenuSource;

import navigator.MenuClearEvent;

import registry.ObserverRegistry;

import java.lang.ref.WeakReference;

import androidx.navigation.ui.NavigationUI;

import widgets.MenuHolder;

/**
 * Marks the menu items matching an event as checked, and unregisters itself
 * once the menu holder has been collected.
 */
public final class MenuCheckObserver implements navigation.DestinationListener {
  public final WeakReference navBarRef;
  public final MenuSource controller;

  public MenuCheckObserver(WeakReference navBarRef, MenuSource controller) {
    this.navBarRef = navBarRef;
    this.controller = controller;
  }

  /**
   * Once the holder has been collected, the observer removes itself from the controller's registry
   * and stops.
   */
  public final void onChanged(MenuSource host, MenuEvent menuEvent) {
    final MenuHolder menuHolder = (MenuHolder) navBarRef.get();
    if (menuHolder == null) {
      ObserverRegistry observerRegistry = this.controller.registry;
      observerRegistry.observers.remove(this);
    } else {
      // Clear events change nothing. For other events each item whose id matches is checked, and
      // no item is ever unchecked.
      if (menuEvent instanceof MenuClearEvent)
        return;
      Menu menu = menuHolder.getMenu();
      for (int size = menu.size(), i = 0; i < size; i++) {
        MenuItem menuItem = menu.getItem(i);
        if (NavigationUI.matchDestination(menuEvent, menuItem.getItemId()))
          menuItem.setChecked(true);
      }
    }
  }
}
