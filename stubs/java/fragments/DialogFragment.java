// Stand-in for AndroidX's DialogFragment: a fragment whose view goes into its Dialog.
package fragments;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean showsDialog;
    public Dialog dialog;

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }
}
