/*
 * Shows the excluded-apps list screen backed by ExcludedViewModel. onCreateView resolves the
 * model, inflates the layout and builds a binding from its three required children. onViewCreated
 * then sets up the list, observes includedLiveData and wires the refresh and search callbacks.
 * Each onResume starts a RefreshTask on a fresh background thread. Each onPause empties both
 * LiveData lists. onDestroyView removes the view-bound observers and drops the binding.
 */
package pribelix.killmyapps.ui.excluded;

import tasks.RefreshTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checks.Failures;

import pribelix.killmyapps.R;

import databinding.FragmentExcludedBinding;

import excluded.AppListAdapter;
import excluded.ExcludedFragmentCallbacks;
import excluded.ExcludedViewModel;
import excluded.LiveDataDispatcher;

import extras.ViewModelExtras;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;

import fragment.BaseFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodels.ViewModelResolver;

public class ExcludedFragment extends BaseFragment {
    /**
     * Non-null from a successful onCreateView until onDestroyView.
     */
    public FragmentExcludedBinding binding;
    public ExcludedViewModel viewModel;
    public AppListAdapter adapter;

    @Override
    public final void onResume() {
        this.called = true;
        // A new single-thread executor is made on every resume. shutdown lets the task already
        // given to it finish but takes no more, so the thread ends after that one refresh.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RefreshTask(1, this.viewModel));
        executor.shutdown();
    }

    @Override
    public final void onPause() {
        this.called = true;
        // onPause runs on the main thread, which setValue requires. Both lists become new empty
        // lists, and observers see them empty until new values are set.
        this.viewModel.excludedLiveData.setValue(new ArrayList<>());
        this.viewModel.includedLiveData.setValue(new ArrayList<>());
    }

    @Override
    public final void onViewCreated(View view) {
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager());
        ((RecyclerView) this.binding.recyclerView).setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getHostContext(), R.anim.layout_scale_in));
        // Only includedLiveData is observed here. excludedLiveData is only emptied in onPause.
        this.viewModel.includedLiveData.observe(getViewLifecycle(), new LiveDataDispatcher(0, this));
        ((SwipeRefreshLayout) this.binding.refreshLayout).setOnRefreshListener(new ExcludedFragmentCallbacks(this));
        ((SearchView) this.binding.searchView).setOnQueryTextListener(new ExcludedFragmentCallbacks(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Resolve the view model under its default key
        ViewModelStore store = getModelStore();
        ViewModelProvider.Factory factory = getModelFactory();
        ViewModelExtras extras = getModelExtras();
        ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ExcludedViewModel.class);
        // A local or anonymous class has no qualified name, so Failures.fail runs and no view is
        // returned.
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            Failures.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // With the imported class the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:excluded.ExcludedViewModel".
        this.viewModel = (ExcludedViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        View viewInflate = layoutInflater.inflate(R.layout.fragment_excluded, viewGroup, false);
        // missingId tracks the view being checked. A missing refresh_layout, for example, leaves
        // it at refresh_layout for the exception.
        int missingId = R.id.excluded_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.excluded_recycler_view);
        if (recyclerView != null) {
            missingId = R.id.refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(viewInflate, R.id.refresh_layout);
            if (swipeRefreshLayout != null) {
                missingId = R.id.search;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(viewInflate, R.id.search);
                if (searchView != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    this.binding = new FragmentExcludedBinding((ConstraintLayout) viewInflate, recyclerView, swipeRefreshLayout, searchView);
                    return viewInflate;
                }
            }
        }
        // Reached when any of the three lookups fails, and it names the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Observers are removed for the view lifecycle before the binding is dropped.
        this.viewModel.includedLiveData.removeObservers(getViewLifecycle());
        this.binding = null;
    }
}
