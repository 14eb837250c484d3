// Stand-in for AndroidX Navigation's NavigationUI.matchDestination: does a menu item's id name the destination.
package androidx.navigation.ui;

import navigation.MenuEvent;

public class NavigationUI {
    public static boolean matchDestination(MenuEvent event, int itemId) {
        // Parent graphs are not matched here, unlike in AndroidX's matchDestination.
        return event.id == itemId;
    }
}
