// Stand-in for AndroidX's Fragment accessors: host, view lifecycle and view-model store of a screen.
package fragment;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;

import common.HostActivity;
import extras.ViewModelExtras;
import fragments.Fragment;

public class BaseFragment extends Fragment {
    public boolean called;
    final w0_2 store = new w0_2();

    public HostActivity getHostActivity() {
        return host;
    }

    public Context getHostContext() {
        return host;
    }

    public LifecycleOwner getViewLifecycle() {
        return life;
    }

    public w0_2 getModelStore() {
        return store;
    }

    public u0_2 getModelFactory() {
        return new u0_2();
    }

    public ViewModelExtras getModelExtras() {
        return new ViewModelExtras();
    }

    public void onViewCreated(View view) {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }
}
