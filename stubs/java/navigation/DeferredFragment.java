// Stand-in for the lazy state of AndroidX Navigation's back-stack entry: the entry's fragment, made on first resolve.
package navigation;

import fragments.Fragment;

public class DeferredFragment {
    final String className;
    Fragment fragment;

    DeferredFragment(String className) {
        this.className = className;
    }

    public Fragment resolve() {
        try {
            if (fragment == null) {
                fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
