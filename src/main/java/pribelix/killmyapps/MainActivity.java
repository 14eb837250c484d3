/*
 * Builds the main screen and links its bottom navigation bar to the navigation controller. The
 * constructor registers a saved-state provider and a context-ready listener before any lifecycle
 * call. onCreate checks the inflated layout, calls App.initialize and finds the controller behind
 * the nav host view. It then forwards bar taps to that controller and keeps the bar's checked item
 * in step with the current destination.
 */
package pribelix.killmyapps;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import activity.StateRegistry;

import checks.Failures;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.NavigationController;
import navigation.NavigationFunction;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import databinding.ActivityMainBinding;

import compat.CompatActivity;
import compat.ContextReadyListener;
import compat.StateSaver;

import menu.ItemSelectedCallback;
import menu.MenuCheckObserver;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import androidx.viewbinding.ViewBindings;

import navbar.NavBarView;

import navstate.NavigationState;

import kotlin.collections.ArrayDeque;

import viewcompat.ActivityViews;

public class MainActivity extends CompatActivity {
    /**
     * Assigned only after onCreate has found both nav_view and toolbar, so it stays null if that
     * check throws.
     */
    public ActivityMainBinding binding;

    /**
     * The provider is registered under the literal key "androidx:appcompat", so saved state is
     * stored and read back under that exact string.
     */
    public MainActivity() {
        ((StateRegistry) this.savedStateController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addContextReadyListener(new ContextReadyListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent. setContentView attaches it only after the required children are
        // found.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the id the final exception will name. It moves to toolbar only once nav_view has
        // been found.
        int missingId = R.id.nav_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(viewInflate, R.id.nav_view);
        if (bottomNavigationView != null) {
            // The toolbar is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(viewInflate, R.id.toolbar) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                this.binding = new ActivityMainBinding(constraintLayout, bottomNavigationView);
                setContentView(constraintLayout);
                App.initialize();
                View navHostView;
                // On API 28 and up requireView does the lookup and its checking. Older versions
                // look the view up here and stop through Failures.fail when it is absent.
                if (Build.VERSION.SDK_INT >= 28) {
                    navHostView = (View) ActivityViews.requireView(this, R.id.nav_host_fragment_activity_main);
                } else {
                    navHostView = findViewById(R.id.nav_host_fragment_activity_main);
                    if (navHostView == null) {
                        Failures.fail("ID does not reference a View inside this Activity");
                        return;
                    }
                }
                // Look up the navigation controller attached to the nav host view
                Sequence generatedSequence = SequencesKt.generateSequence(navHostView, new NavigationFunction(5));
                NavigationFunction navigationFunction = new NavigationFunction(6);
                Sequence nonNullSequence = SequencesKt.filterNotNull(SequencesKt.map(generatedSequence, navigationFunction));
                Iterator iterator = nonNullSequence.iterator();
                // Only the first non-null mapped element is used. If every element maps to null,
                // the controller is null and the next check throws.
                NavigationController controller = iterator.hasNext() ? (NavigationController) iterator.next() : null;
                if (controller == null) {
                    throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362138");
                }
                NavBarView navView = this.binding.navView;
                // Tapping a bar item hands the selection to the controller.
                navView.setOnItemSelectedListener(new ItemSelectedCallback(controller));
                // The observer holds the bar only through a weak reference, so the listener list
                // in the controller's state does not keep the view reachable.
                WeakReference weakReference = new WeakReference(navView);
                MenuCheckObserver menuCheckObserver = new MenuCheckObserver(weakReference, controller);
                NavigationState state = controller.state;
                // The listener only sees later destination changes, so the block below pushes the
                // current destination to it right away.
                state.destinationListeners.add(menuCheckObserver);
                ArrayDeque backQueue = state.backQueue;
                // With an empty back queue there is no current destination yet, and the bar is
                // first updated on the next change.
                if (!backQueue.isEmpty()) {
                    BackStackEntry entry = (BackStackEntry) backQueue.last();
                    NavigationController owner = state.controller;
                    Destination destination = entry.destination;
                    // The entry's deferred state is resolved before the observer receives that
                    // entry's destination.
                    entry.deferredState.resolve();
                    menuCheckObserver.onChanged(owner, destination);
                }
                return;
            }
            // Reached only when nav_view exists but toolbar does not.
            missingId = R.id.toolbar;
        }
        // For example, if nav_view is absent, missingId still holds nav_view and the message ends
        // with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
