// Stand-in for AndroidX Navigation's NavDestination base: something a menu item's id can match.
package navigation;

public abstract class MenuEvent {
    public final int id;

    protected MenuEvent(int id) {
        this.id = id;
    }
}
