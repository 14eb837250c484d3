// Stand-in for RecyclerView.ViewHolder under its second name.
package recycler;

import android.view.View;

public class ItemViewHolder extends RecyclerHolder {
    public ItemViewHolder(View v) {
        super(v);
    }
}
