// Stand-in for AndroidX Navigation's FloatingWindow destinations: a change that leaves the menu as it is.
package navigator;

import navigation.MenuEvent;

public class MenuClearEvent extends MenuEvent {
    public MenuClearEvent() {
        super(0);
    }
}
