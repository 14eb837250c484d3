// Stand-in for RecyclerView's AdapterDataObservable: any change tells the attached lists to redraw.
package recycler;

import android.database.DataSetObservable;

public class AdapterObservable extends DataSetObservable {
    /**
     * Position ignored; RecyclerView forwards each single-item range to observers.
     */
    public void notifyItemRemoved(int position) {
        notifyChanged();
    }

    public void notifyItemInserted(int position) {
        notifyChanged();
    }

    public void notifyItemChanged(int position) {
        notifyChanged();
    }
}
