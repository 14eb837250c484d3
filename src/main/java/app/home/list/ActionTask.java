/*
 * Runnable that expects owner.target to be a ClickAction wrapping a HomeFragment. In mode 0 it
 * empties that fragment's app list after a count message; in any other mode it opens an
 * InfoDialog.
 */
package app.home.list;

import tasks.RefreshTask;

import androidx.lifecycle.MutableLiveData;

import pribelix.killmyapps.App;
import pribelix.killmyapps.ui.home.HomeFragment;

import common.ClickAction;
import common.HostActivity;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment;

public final class ActionTask implements Runnable {
	
	public final RefreshTask owner;
    public final int mode;

    public ActionTask(RefreshTask owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
	
	// mode 0 reports the killed apps and clears the list, any other mode shows the info dialog
	@Override
	public final void run() {
		switch(mode){
			case 0:
				ClickAction action = (ClickAction) owner.target;
				HostActivity activity = ((HomeFragment) action.target).getHostActivity();

				StringBuilder builder = new StringBuilder();
				MutableLiveData apps = ((HomeFragment) action.target).viewModel.apps;
				// The count is taken before the next line replaces the list, so it reflects the
				// old list. A null value counts as 0, and a list of 5 gives "5 apps killed
				// successfully".
				int count = apps.getValue() == null ? 0 : ((List) apps.getValue()).size();
				apps.setValue(new ArrayList<>());
				App.toast(activity, builder.append(count).append(" apps killed successfully").toString());
				break;
			default:
				BaseFragment fragment = (HomeFragment) ((ClickAction) owner.target).target;
				new InfoDialog(fragment.getHostContext()).show();
				break;
		}
	}
}
