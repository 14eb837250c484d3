// Stand-in for AndroidX's Fragment: a part of a screen with its own view and view lifecycle, driven by its host.
package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import common.HostActivity;

public abstract class Fragment {
    public HostActivity host;
    public View view;
    public ViewLifecycle life;

    public HostActivity getHostActivity() {
        return host;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    // Makes the view, adds it to parent and starts its lifecycle.
    public void create(HostActivity activity, ViewGroup parent) {
        host = activity;
        // The view lifecycle starts at CREATED and is never sent ON_START here, while AndroidX
        // moves it through ON_START before ON_RESUME.
        life = new ViewLifecycle();
        view = onCreateView(activity.getLayoutInflater(), parent);
        parent.addView(view);
        onViewCreated(view);
    }

    // Runs the hook of ON_RESUME, ON_PAUSE or (any other) ON_DESTROY, then moves the view lifecycle.
    public void dispatch(Lifecycle.Event e) {
        if (e == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (e == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else {
            onDestroyView();
        }
        life.move(e);
    }
}
