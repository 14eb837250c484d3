/*
 * Row holder whose view fields stay null after construction until
 * AppListAdapter.onCreateViewHolder fills them.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class AppViewHolder extends ItemViewHolder {
    public ImageView appIcon;
    public TextView appName;
	public TextView packageName;
    public ImageView killIcon;
	public View rootView;

    public AppViewHolder(View view) {
        super(view);
    }
}
