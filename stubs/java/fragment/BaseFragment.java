// Stand-in for AndroidX's Fragment accessors: host, view lifecycle and view-model store of a screen.
package fragment;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import common.HostActivity;
import extras.ViewModelExtras;
import fragments.Fragment;

public class BaseFragment extends Fragment {
    public boolean called;
    /**
     * The store belongs to this instance only, while AndroidX keeps a fragment's ViewModelStore
     * across configuration changes.
     */
    final ViewModelStore store = new ViewModelStore();

    public Context getHostContext() {
        return host;
    }

    public LifecycleOwner getViewLifecycle() {
        return life;
    }

    public ViewModelStore getModelStore() {
        return store;
    }

    public ViewModelProvider.Factory getModelFactory() {
        return new ViewModelProvider.Factory();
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
