// Stand-in for AndroidX's SwipeRefreshLayout: a pull down while its child is at the top calls onRefresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import refresh.RefreshListener;

public class SwipeRefreshLayout extends FrameLayout {
    private RefreshListener listener;
    private float startY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        getChildAt(0).setAlpha(refreshing ? 0.5f : 1f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = getChildAt(0).canScrollVertically(-1) ? Float.NaN : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null
                && e.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Fires mid-drag once past touch slop, while AndroidX refreshes only on release past
            // its trigger distance.
            startY = Float.NaN;
            setRefreshing(true);
            listener.onRefresh();
        }
        super.dispatchTouchEvent(e);
        return true;
    }
}
