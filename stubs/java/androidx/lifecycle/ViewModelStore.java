// Stand-in for AndroidX's ViewModelStore: the view models of one owner by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModel get(String key) {
        return models.get(key);
    }

    public void put(String key, ViewModel vm) {
        // A replaced model is dropped without clear(), unlike in AndroidX's ViewModelStore.
        models.put(key, vm);
    }
}
