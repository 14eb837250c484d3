// Stand-in for AndroidX's ViewModelProvider lookup: the stored view model of a key, else a new one from the factory.
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.ViewModelExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelResolver {
    private final ViewModelStore store;
    private final ViewModelProvider.Factory factory;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, ViewModelExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    public ViewModel resolve(KClass ref, String key) {
        ViewModel vm = store.get(key);
        if (vm == null) {
            // The extras are dropped here; ViewModelProvider passes them to the factory's create.
            vm = factory.create(JvmClassMappingKt.getJavaClass(ref));
            store.put(key, vm);
        }
        return vm;
    }
}
