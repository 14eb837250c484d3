// Stand-in for AndroidX's SavedStateRegistryController: holds the activity's saved-state registry.
package activity;

public class SavedStateController {
    public final StateRegistry registry = new StateRegistry();
}
