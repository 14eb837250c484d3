// Stand-in for RecyclerView.ViewHolder: holds one row view.
package recycler;

import android.view.View;

public class RecyclerHolder {
    public View itemView;
    public View view;

    public RecyclerHolder(View v) {
        itemView = v;
        view = v;
    }
}
