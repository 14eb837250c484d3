// Stand-in for AndroidX Navigation's FragmentNavigator.Destination: a graph entry naming a fragment class.
package navigation;

public class Destination extends MenuEvent {
    public final String className;
    public final CharSequence label;

    public Destination(int id, String className, CharSequence label) {
        super(id);
        this.className = className;
        this.label = label;
    }
}
