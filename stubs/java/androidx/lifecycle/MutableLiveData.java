// Stand-in for AndroidX's MutableLiveData: holds a value and hands it to the observers of owners not yet destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableLiveData {
    private final Map<Observer, LifecycleOwner> observers = new LinkedHashMap<>();
    private Object value;

    public void setValue(Object value) {
        this.value = value;
        // Observers get values here whatever their owner's state, while AndroidX skips owners not
        // yet started.
        for (Observer o : new ArrayList<>(observers.keySet())) {
            o.onChanged(value);
        }
    }

    public Object getValue() {
        return value;
    }

    public void observe(LifecycleOwner owner, Observer o) {
        observers.put(o, owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObservers(source);
            }
        });
        if (value != null) {
            o.onChanged(value);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        observers.values().removeIf(owner::equals);
    }
}
