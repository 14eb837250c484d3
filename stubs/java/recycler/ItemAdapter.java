// Stand-in for RecyclerView.Adapter typed to ItemViewHolder.
package recycler;

import android.view.ViewGroup;

public abstract class ItemAdapter extends RecyclerAdapter {
    /**
     * No viewType argument here, unlike RecyclerView's version.
     */
    @Override
    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemViewHolder h, int position);

    @Override
    public void onBindViewHolder(RecyclerHolder h, int position) {
        onBindViewHolder((ItemViewHolder) h, position);
    }
}
