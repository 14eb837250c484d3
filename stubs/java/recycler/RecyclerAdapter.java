// Stand-in for RecyclerView.Adapter: makes and fills the rows of a list.
package recycler;

import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    public final AdapterObservable observable = new AdapterObservable();

    public abstract int getItemCount();

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerHolder h, int position);
}
