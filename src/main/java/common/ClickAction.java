/*
 * Click listener whose behaviour depends on mode. The kill path runs off the main thread, and
 * RefreshTask reads the HomeFragment back out of this object's target, so target must be that
 * fragment whenever mode is not 2.
 */
package common;

import android.app.Dialog;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.RefreshTask;

/**
 * Mode 2 dismisses the Dialog held in target; any other mode kills every listed app.
 */
public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 2) {
            ((Dialog) target).dismiss();
        } else {
            // A new single-thread executor per click keeps the blocking kill calls off the main
            // thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new RefreshTask(2, this));
            // shutdown lets the one queued task finish and then releases the thread; nothing here
            // waits for the result.
            executor.shutdown();
        }
    }
}
