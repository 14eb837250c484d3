// Stand-in for the lambdas of AndroidX Navigation's findNavController: 5 a view's parent view, 6 the controller tagged on a view.
package navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class NavigationFunction implements Function1 {
    final int kind;

    public NavigationFunction(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object view) {
        if (kind == 5) {
            Object parent = ((View) view).getParent();
            return parent instanceof View ? parent : null;
        }
        Object tag = ((View) view).getTag();
        return tag instanceof NavigationController ? tag : null;
    }
}
