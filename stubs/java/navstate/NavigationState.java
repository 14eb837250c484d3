// Stand-in for AndroidX Navigation's NavController internals: its listeners, back stack and owner.
package navstate;

import kotlin.collections.ArrayDeque;
import navigation.NavigationController;

import java.util.List;

public class NavigationState {
    public final List destinationListeners;
    public final ArrayDeque backQueue = new ArrayDeque();
    public final NavigationController controller;

    public NavigationState(NavigationController controller) {
        this.controller = controller;
        destinationListeners = controller.registry.observers;
    }
}
