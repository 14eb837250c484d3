package excluded;

import pribelix.killmyapps.App;

import data.ExclusionCallback;
import data.ExclusionService;

import model.AppInfo;
import model.ExcludeRequest;

import storage.ExclusionManager;

import core.ExclusionHost;

/**
 * Removes or adds an app to the list of excluded apps.
 */
public final class ExcludeTask implements Runnable {
  /**
   * 0 adds; any other value removes and passes 1 to ExclusionCallback.
   */
  public final int action;
  public final AppInfo app;

  /**
   * Creates a new ExcludeTask instance.
   *
   * @param app the app to be removed or added to the excluded apps list
   * @param action the action to be performed on the app. 0 to add, any other value to remove
   */
  public ExcludeTask(AppInfo app, int action) {
    this.action = action;
    this.app = app;
  }

  /**
   * Calls the exclusion manager to add or remove the given app to the excluded apps list
   * depending on what the passed action code is.
   */
  @Override public void run() {
    // Both branches build the same request and differ only in the code given to ExclusionCallback.
    // AppListAdapter runs this on a fresh single-thread executor.
    switch (action) {
      case 0:
        ExcludeRequest request0 = new ExcludeRequest();
        request0.packageName = app.packageName;
        ExclusionService exclusionService0 = App.database.exclusionService();
        ExclusionManager.updateExclusion((ExclusionHost) exclusionService0.host,
          false, true, new ExclusionCallback(exclusionService0,
            request0, 0));
        break;
      default:
        ExcludeRequest request = new ExcludeRequest();
        request.packageName = app.packageName;
        ExclusionService exclusionService1 = App.database.exclusionService();
        ExclusionManager.updateExclusion((ExclusionHost) exclusionService1.host,
                false, true, new ExclusionCallback(exclusionService1,
                        request, 1));
        break;
    }
  }
}
