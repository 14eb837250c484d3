/*
 * Runnable that sets a prepared list as the view model's apps value. LiveData.setValue works only
 * on the main thread, so it must run there.
 */
package app.home.list;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    public final AppListViewModel viewModel;
    public final ArrayList list;
	public final int mode;

    public ListUpdateTask(AppListViewModel viewModel, ArrayList list, int mode) {
		this.mode = mode;
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final void run() {
		switch(mode) {
			case 0:
			viewModel.apps.setValue(list);
			break;
			case 1:
			viewModel.apps.setValue(list);
			break;
			default:
			viewModel.apps.setValue(list);
			break;
		}
    }
}
