package menu;

import android.view.Menu;
import android.view.MenuItem;

import navigation.MenuEvent;
import navigation.MenuSource;

import navigator.MenuClearEvent;

import registry.ObserverRegistry;

import java.lang.ref.WeakReference;

import core.KillManager;

import widgets.MenuHolder;

/**
 * Marks the menu items matching an event as checked, and unregisters itself
 * once the menu holder has been collected.
 */
public final class MenuCheckObserver implements navigation.DestinationListener {
  public final WeakReference presenterRef;
  public final MenuSource presenter;

  public MenuCheckObserver(WeakReference presenterRef, MenuSource presenter) {
    this.presenterRef = presenterRef;
    this.presenter = presenter;
  }

  /**
   * Once the holder has been collected, the observer removes itself from the presenter's registry
   * and stops.
   */
  public final void onChanged(MenuSource host, MenuEvent menuEvent) {
    final MenuHolder menuHolder = (MenuHolder) presenterRef.get();
    if (menuHolder == null) {
      ObserverRegistry observerRegistry = this.presenter.registry;
      observerRegistry.observers.remove(this);
    } else {
      // Clear events change nothing. For other events each item whose id matches is checked, and
      // no item is ever unchecked.
      if (menuEvent instanceof MenuClearEvent)
        return;
      Menu menu = menuHolder.getMenu();
      for (int size = menu.size(), i = 0; i < size; i++) {
        MenuItem menuItem = menu.getItem(i);
        if (KillManager.matches(menuItem.getItemId(), menuEvent))
          menuItem.setChecked(true);
      }
    }
  }
}
