// Stand-in for AndroidX's ActivityCompat.requireViewById: the activity's view with an id, or an exception.
package viewcompat;

import android.app.Activity;
import android.view.View;

public class ActivityViews {
    public static View requireView(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return v;
    }
}
