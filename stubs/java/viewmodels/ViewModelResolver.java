// Stand-in for AndroidX's ViewModelProvider: the stored view model of a key, else a new one from the factory.
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;

import extras.ViewModelExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelResolver {
    private final w0_2 store;
    private final u0_2 factory;

    public ViewModelResolver(w0_2 store, u0_2 factory, ViewModelExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    public ViewModel resolve(KClass ref, String key) {
        ViewModel vm = store.get(key);
        if (vm == null) {
            vm = factory.create(JvmClassMappingKt.getJavaClass(ref));
            store.put(key, vm);
        }
        return vm;
    }
}
