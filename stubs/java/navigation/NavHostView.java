// Stand-in for AndroidX Navigation's NavHostFragment: reads its graph and shows the fragment of the current destination.
package navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import kotlin.collections.ArrayDeque;
import common.HostActivity;
import fragments.Fragment;
import navbar.NavBarView;

import java.util.ArrayList;
import java.util.List;

public class NavHostView extends FrameLayout {
    final HostActivity activity;
    final NavigationController controller = new NavigationController(this);
    final List<Destination> graph = new ArrayList<>();

    public NavHostView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        while (!(context instanceof HostActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (HostActivity) context;
        setTag(controller);
        XmlResourceParser p = getResources().getXml(NavBarView.attr(attrs, "navGraph"));
        for (int t; (t = p.next()) != XmlResourceParser.END_DOCUMENT; ) {
            if (t == XmlResourceParser.START_TAG && p.getName().equals("fragment")) {
                // Sorted ids: label, name, id.
                TypedArray a = context.obtainStyledAttributes(p, new int[] {android.R.attr.label, android.R.attr.name, android.R.attr.id});
                graph.add(new Destination(a.getResourceId(2, 0), a.getString(1), a.getText(0)));
                a.recycle();
            }
        }
        // The start is the first fragment tag, not the graph's startDestination attribute as in
        // AndroidX Navigation.
        navigate(graph.get(0).id);
    }

    // Replaces the shown fragment with a new one of destination id, then tells the listeners.
    public void navigate(int id) {
        // An id with no destination does nothing here, while NavController throws
        // IllegalArgumentException.
        for (Destination d : graph) {
            if (d.id != id) {
                continue;
            }
            ArrayDeque q = controller.state.backQueue;
            if (!q.isEmpty()) {
                Fragment old = ((BackStackEntry) q.last()).deferredState.resolve();
                activity.fragments.remove(old);
                if (activity.resumed) {
                    old.dispatch(Lifecycle.Event.ON_PAUSE);
                }
                old.dispatch(Lifecycle.Event.ON_DESTROY);
                removeView(old.view);
                // The back stack keeps only the current entry; NavController would push the new
                // entry over the old.
                q.clear();
            }
            BackStackEntry entry = new BackStackEntry(d);
            q.add(entry);
            Fragment f = entry.deferredState.resolve();
            f.create(activity, this);
            activity.fragments.add(f);
            if (activity.resumed) {
                f.dispatch(Lifecycle.Event.ON_RESUME);
            }
            for (Object l : controller.state.destinationListeners) {
                ((DestinationListener) l).onChanged(controller, d);
            }
        }
    }

    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        Bundle b = new Bundle();
        b.putInt("destination", ((BackStackEntry) controller.state.backQueue.last()).destination.id);
        return b;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        navigate(((Bundle) state).getInt("destination"));
    }
}
