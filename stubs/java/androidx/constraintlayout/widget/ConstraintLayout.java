// Stand-in for AndroidX's ConstraintLayout: a LinearLayout (the layouts set its orientation).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    /**
     * Constraint attributes are ignored here, and children follow LinearLayout order, unlike in
     * ConstraintLayout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
