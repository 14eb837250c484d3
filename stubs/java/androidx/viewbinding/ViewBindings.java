// Stand-in for AndroidX's ViewBindings.findChildViewById: a descendant of the root with an id.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    public static View findChildViewById(View root, int id) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
