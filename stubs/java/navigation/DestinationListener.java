// Stand-in for AndroidX Navigation's OnDestinationChangedListener.
package navigation;

public interface DestinationListener {
    void onChanged(MenuSource host, MenuEvent event);
}
