// Stand-in for AndroidX's DialogFragment: a fragment whose view goes into its Dialog.
package fragments;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean c0;
    public Dialog g0;

    public View I() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }
}
