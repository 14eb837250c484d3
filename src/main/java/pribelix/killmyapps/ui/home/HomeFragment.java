/*
 * Home screen listing running apps. onCreateView resolves the AppListViewModel and builds the
 * binding from the inflated layout; onViewCreated connects the list, search, pull-to-refresh and
 * kill-all button; onResume reloads the list on a background thread through RefreshTask, whose
 * result reaches the screen through the observed apps LiveData. onDestroyView removes the
 * observers and the binding, so nothing touches views after they are gone. Because viewModel is
 * set in onCreateView, every later callback depends on that call having come first.
 */
package pribelix.killmyapps.ui.home;

import tasks.RefreshTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.list.AppListAdapter;
import app.home.list.AppListViewModel;
import app.home.list.HomeSearchHandler;

import checks.Failures;

import common.ClickAction;

import databinding.FragmentHomeBinding;

import pribelix.killmyapps.R;

import excluded.LiveDataDispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;

import fragment.BaseFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodels.ViewModelResolver;

/**
 * Screen listing the running apps, with pull-to-refresh, a search box and a kill-all button.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Non-null only from onCreateView until onDestroyView, so listeners that use it must run while
     * the view exists.
     */
    public FragmentHomeBinding binding;
    /**
     * Set in onCreateView and dereferenced by onViewCreated, onResume and onDestroyView.
     */
    public AppListViewModel viewModel;
    public AppListAdapter adapter;

    @Override
    public final void onResume() {
        this.called = true;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Mode 3 falls into RefreshTask's default branch. That branch rereads the hide settings
        // and exclusions on every resume, so changes made on other screens show up on return.
        executor.execute(new RefreshTask(3, this.viewModel));
        executor.shutdown();
    }

    @Override
    public final void onViewCreated(View view) {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager());
        this.binding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getHostContext(), R.anim.layout_scale_in));
        // Binding the observer to the view lifecycle stops updates once the view is gone.
        this.viewModel.apps.observe(getViewLifecycle(), new LiveDataDispatcher(1, this));
        // One handler object serves both the pull-to-refresh and the search callbacks.
        HomeSearchHandler handler = new HomeSearchHandler(this);
        this.binding.swipeRefresh.setOnRefreshListener(handler);
        this.binding.searchView.setOnQueryTextListener(handler);
        // Mode 0 is not 2, so a click starts the kill-all task. This fragment is passed as target
        // because RefreshTask casts the ClickAction's target to HomeFragment.
        this.binding.actionButton.setOnClickListener(new ClickAction(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Resolve the view model under its default key
        ViewModelResolver resolver = new ViewModelResolver(getModelStore(), getModelFactory(), getModelExtras());
        // The resolver takes a KClass, and its qualified name is null for local and anonymous
        // classes, which the next check rejects.
        KClass modelClass = Reflection.getOrCreateKotlinClass(AppListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            Failures.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // This is the key androidx ViewModelProvider uses when get is called without a key, so
        // this lookup finds the same instance such a call would.
        this.viewModel = (AppListViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // Inflated without attaching to the container, because the fragment host adds the returned
        // view itself.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view.
        int missingId = R.id.action_button;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, R.id.action_button);
        if (actionButton != null) {
            missingId = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.empty_view);
            if (emptyView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.search_view;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(viewInflate, R.id.search_view);
                    if (searchView != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(viewInflate, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            // The cast requires the layout's root to be a ConstraintLayout.
                            this.binding = new FragmentHomeBinding((ConstraintLayout) viewInflate, actionButton, emptyView, recyclerView, searchView, swipeRefresh);
                            return viewInflate;
                        }
                    }
                }
            }
        }
        // Example: if search_view is absent, missingId still holds R.id.search_view here, so the
        // message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Observers are removed before the binding is cleared, so a late list update cannot reach
        // a null binding.
        this.viewModel.apps.removeObservers(getViewLifecycle());
        // Dropping the binding releases the view hierarchy while the fragment object itself may
        // live on.
        this.binding = null;
    }
}
