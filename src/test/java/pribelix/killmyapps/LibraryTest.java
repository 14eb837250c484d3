/*
 * Checks small app classes in isolation by building each one by hand and asserting on its state
 * afterwards. Only the menu test starts MainActivity through Base; the others need just the
 * Robolectric context that App.context gives.
 */
package pribelix.killmyapps;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.view.*;
import android.text.*;
import androidx.lifecycle.LifecycleOwner;
import app.home.list.AppListViewModel;
import excluded.LiveDataDispatcher;
import fragments.DialogFragment;
import java.lang.ref.WeakReference;
import java.util.*;
import menu.MenuCheckObserver;
import navigation.NavigationController;
import org.junit.Test;
import text.TextLayoutParams;

public class LibraryTest extends Base {
    static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    static TextLayoutParams params(float size) {
        // Uses the same LTR direction, high-quality breaking and normal hyphenation as the Builder
        // in the first test, so params(12) equals that object.
        return new TextLayoutParams(paint(size), TextDirectionHeuristics.LTR, Layout.BREAK_STRATEGY_HIGH_QUALITY, Layout.HYPHENATION_FREQUENCY_NORMAL);
    }

    @Test
    public void textLayoutParamsCompareByValue() {
        TextLayoutParams a = params(12);
        // Built from PrecomputedText.Params instead of loose values, so equality must hold across
        // both constructors.
        TextLayoutParams b = new TextLayoutParams(new PrecomputedText.Params.Builder(paint(12))
                .setTextDirection(TextDirectionHeuristics.LTR).setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL).build());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, params(13));
        // Both constants are 1 in android.text.Layout; the message shows the whole string when the
        // check fails.
        assertTrue(a.toString(), a.toString().contains("textSize=12.0") && a.toString().contains("breakStrategy=1, hyphenationFrequency=1}"));
    }

    @Test
    public void dispatcherKindTwoSetsDialogContentView() {
        DialogFragment f = new DialogFragment();
        f.showsDialog = true;
        f.dialog = new Dialog(App.context);
        f.view = new View(App.context);
        // LifecycleOwner has one method, so the lambda makes an owner whose getLifecycle gives
        // null.
        new LiveDataDispatcher(2, f).onChanged((LifecycleOwner) () -> null);
        assertSame(f.view, ((ViewGroup) f.dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void menuCheckObserverLeavesOnceBarIsGone() {
        start();
        NavigationController c = (NavigationController) act.findViewById(R.id.nav_host_fragment_activity_main).getTag();
        // The reference holds null from the start, as if the bar were already collected.
        MenuCheckObserver gone = new MenuCheckObserver(new WeakReference(null), c);
        c.state.destinationListeners.add(gone);
        tab(1);
        assertFalse(c.registry.observers.contains(gone));
    }

    @Test // first match removes one entry; the next shifts to the same index
    public void removeIfExcludedDropsOneEntryPerCall() {
        AppListViewModel vm = new AppListViewModel();
        vm.excludedPackages = new HashMap();
        vm.excludedPackages.put("com.x", "com.x");
        List<ApplicationInfo> list = new ArrayList<>();
        for (String pkg : new String[] {"pribelix.killmyapps", "com.android.systemui", "com.x", "com.a"}) {
            list.add(new ApplicationInfo());
            list.get(list.size() - 1).packageName = pkg;
        }
        // Before the flags are set, neither self nor systemui is removed.
        assertFalse(vm.removeIfExcluded(list, 0));
        assertFalse(vm.removeIfExcluded(list, 1));
        vm.hideSelf = vm.hideSystemUi = true;
        // Index 0 is used each time: self goes (4 to 3), systemui shifts to 0 and goes (2), then
        // com.x goes (1), and com.a stays.
        for (int size = 3; size > 0; size--) {
            assertTrue(vm.removeIfExcluded(list, 0));
            assertEquals(size, list.size());
        }
        assertFalse(vm.removeIfExcluded(list, 0));
        assertEquals("com.a", list.get(0).packageName);
    }
}
