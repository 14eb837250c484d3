// Stand-in for AndroidX Navigation's NavBackStackEntry: a destination and its fragment, made on first use.
package navigation;

public class BackStackEntry {
    public final Destination destination;
    public final DeferredFragment deferredState;

    public BackStackEntry(Destination destination) {
        this.destination = destination;
        deferredState = new DeferredFragment(destination.className);
    }
}
