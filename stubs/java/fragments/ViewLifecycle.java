// Stand-in for AndroidX's fragment view LifecycleOwner and its LifecycleRegistry: lives from view creation to view destruction.
package fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewLifecycle extends Lifecycle implements LifecycleOwner {
    final List observers = new CopyOnWriteArrayList();
    State state = State.CREATED;

    public Lifecycle getLifecycle() {
        return this;
    }

    /**
     * Unlike LifecycleRegistry, adding an observer replays no earlier events, so it hears only
     * later moves.
     */
    public void addObserver(LifecycleObserver o) {
        observers.add(o);
    }

    public void removeObserver(LifecycleObserver o) {
        observers.remove(o);
    }

    public State getCurrentState() {
        return state;
    }

    void move(Event e) {
        state = e.getTargetState();
        for (Object o : observers) {
            ((LifecycleEventObserver) o).onStateChanged(this, e);
        }
    }
}
