// Stand-in for AndroidX's RecyclerView: a ListView showing a RecyclerAdapter's rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.WeakHashMap;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public class RecyclerView extends ListView {
    private RecyclerAdapter adapter;
    private boolean frozen;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; AndroidX's RecyclerView lays out nothing without a layout manager.
     */
    public void setLayoutManager(LinearLayoutManager manager) {
    }

    public void swapAdapter(RecyclerAdapter adapter, boolean removeAndRecycleExistingViews) {
        this.adapter = adapter;
        // The row's tag belongs to the app, so holders are kept by row view here.
        WeakHashMap<View, RecyclerHolder> holders = new WeakHashMap<>();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RecyclerHolder h = holders.get(convertView);
                if (h == null) {
                    h = adapter.onCreateViewHolder(parent);
                    holders.put(h.itemView, h);
                }
                adapter.onBindViewHolder(h, position);
                return h.itemView;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver o) {
                adapter.observable.registerObserver(o);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver o) {
                adapter.observable.unregisterObserver(o);
            }
        });
    }

    public void processDataSetCompletelyChanged(boolean dispatchItemsChanged) {
        // Notifies at once here, while AndroidX's only marks views for rebinding at the next
        // layout.
        adapter.observable.notifyChanged();
    }

    public void setLayoutFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public void requestLayout() {
        // A request blocked while frozen is not replayed on unfreeze, unlike in AndroidX.
        if (!frozen) {
            super.requestLayout();
        }
    }
}
