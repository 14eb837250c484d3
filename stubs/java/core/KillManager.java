// Stand-in for AndroidX Navigation's matchDestination: does a menu item's id name the destination.
package core;

import navigation.MenuEvent;

public class KillManager {
    public static boolean matches(int itemId, MenuEvent event) {
        return event.id == itemId;
    }
}
