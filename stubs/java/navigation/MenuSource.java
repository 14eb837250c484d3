// Stand-in for AndroidX Navigation's NavController base: the registry of its destination listeners.
package navigation;

import registry.ObserverRegistry;

public abstract class MenuSource {
    public final ObserverRegistry registry = new ObserverRegistry();
}
