package menu;

import signal.CancelListener;

import widgets.Cancelable;

import fragments.CancelTarget;

/**
 * Forwards cancellation to the wrapped target.
 */
public final class CancelCallback implements Cancelable, CancelListener {
  public final Object target;

  public CancelCallback(Object target) {
    this.target = target;
  }

  /**
   * Passes the chosen item to the target. Throws ClassCastException unless target is a CancelTarget.
   */
  @Override public void onCancel(android.view.MenuItem item) {
    ((CancelTarget) target).cancel(item);
  }
}
