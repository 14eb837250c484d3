/*
 * Holds one app row's name, package, icon and kill-icon views, which the adapter looks up once
 * when the holder is created.
 */
package excluded;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * The {@link RecyclerHolder} for the app list.
 */
public final class AppViewHolder extends RecyclerHolder {
  public TextView appName;
  public TextView packageName;
  public ImageView killIcon;
  public ImageView appIcon;
  public View itemView;

  public AppViewHolder(View itemView) {
    super(itemView);
  }
}
