// Stand-in for AndroidX Navigation's listener list: safe to change while it is being walked.
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverRegistry {
    public final List observers = new CopyOnWriteArrayList();
}
