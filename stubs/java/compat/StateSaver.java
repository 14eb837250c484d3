// Stand-in for AppCompat's saved-state provider: gives the UI mode its activity shows.
package compat;

import android.app.Activity;
import android.os.Bundle;

public class StateSaver {
    final Activity activity;

    public StateSaver(Activity activity) {
        this.activity = activity;
    }

    public Bundle save() {
        Bundle b = new Bundle();
        b.putInt("uiMode", activity.getResources().getConfiguration().uiMode);
        return b;
    }
}
