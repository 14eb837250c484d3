// Stand-in for AndroidX's FragmentActivity: passes its resume, pause and destroy on to the fragments it hosts.
package common;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import fragments.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HostActivity extends Activity {
    public final List fragments = new ArrayList();
    public boolean resumed;

    protected void onResume() {
        super.onResume();
        resumed = true;
        send(Lifecycle.Event.ON_RESUME);
    }

    protected void onPause() {
        resumed = false;
        send(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    protected void onDestroy() {
        send(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * Create, start and stop never reach fragments here, unlike in FragmentActivity.
     */
    void send(Lifecycle.Event e) {
        for (Object f : fragments) {
            ((Fragment) f).dispatch(e);
        }
    }
}
