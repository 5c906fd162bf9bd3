/*
 * Lists the resources of one type in pages and opens the file that is tapped. onCreateView
 * inflates the layout, sets the empty-state text and wires Back. onActivityCreated gets the view
 * model, adds the divider, creates the adapter with this fragment as listener and subscribes, and
 * only then requests the type from the arguments. Each posted PagedList toggles the empty view,
 * goes to the adapter, and the first one starts a fall-down animation. A tap hands the file URL to
 * any app that views it, with a snackbar when none exists.
 */
package com.jaltanix.ilo.ui.resources;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.ResourcesFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.resources.Resource;
import com.jaltanix.ilo.ui.adapter.OnListItemClickedListener;
import com.jaltanix.ilo.ui.adapter.ResourcesAdapter;

import java.util.Objects;

/**
 * Lists the files of the type chosen in ResourceTypeFragment page by page and opens the one
 * tapped.
 */
public class ResourcesFragment extends Fragment implements OnListItemClickedListener<Resource> {

    /**
     * Tag for the debug log of list sizes.
     */
    private static final String LOG_TAG = ResourcesFragment.class.getSimpleName();
    private ResourcesViewModel mViewModel;
    private ResourcesFragmentBinding binding;
    private ResourcesAdapter resourcesAdapter;

    /**
     * Plays the list animation once per fragment instance, as the other list screens do.
     */
    Boolean isAnimated = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.resources_fragment, container, false);
        View root = binding.getRoot();
        // The escaped character is passed as the format argument of the no_results string.
        binding.emptyList.setText(getString(R.string.no_results, "\uD83D\uDE13"));
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        return root;
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        // After the first run this returns at once, so later lists appear without animating.
        if (isAnimated) {
            return;
        }
        isAnimated = true;
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // Rebinding every row makes the RecyclerView lay out its children again, which lets the
        // newly set layout animation apply to them. The adapter is already set by initAdapter
        // before the observer can call this, so requireNonNull does not throw here.
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this,
                Injection.provideViewModelFactory(getContext()))
                .get(ResourcesViewModel.class);
        // Observers first, so the first posted result is received.
        initRecyclerView();
        // The type comes from ResourceTypeFragment's navigation bundle.
        mViewModel.requestResources(getArguments().getInt("type"));
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // Draws a line between rows; it is added once, when the view model is set up.
        binding.rvResources.addItemDecoration(dividerItemDecoration);
        initAdapter();
    }

    private void initAdapter() {
        resourcesAdapter = new ResourcesAdapter(this);
        // The adapter is attached before the observer is registered, so runLayoutAnimation always
        // finds it.
        binding.rvResources.setAdapter(resourcesAdapter);

        mViewModel.getResources().observe(this, resources -> {
            if (resources != null) {
                Log.d(LOG_TAG, "initAdapter: resources List size: " + resources.size());
                // size() counts every position, including rows not loaded yet. A type with no
                // resources gives 0, which hides the list and shows the empty text.
                showEmptyList(resources.size() == 0);
                // The adapter diffs the new list against the old one using its comparator.
                resourcesAdapter.submitList(resources);
                runLayoutAnimation(binding.rvResources);
            }
        });

        mViewModel.getNetworkErrors().observe(this, errorMsg ->
                ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.failed_to_connect)));
    }

    private void showEmptyList(boolean show) {
        if (show) {
            binding.rvResources.setVisibility(View.GONE);
            binding.emptyList.setVisibility(View.VISIBLE);
        } else {
            binding.rvResources.setVisibility(View.VISIBLE);
            binding.emptyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListItemClicked(Resource item) {
        // Any app that views the URL (browser, document viewer) may take it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getFileUrl()));
        try {
            // Throws ActivityNotFoundException when no installed app handles the URL; the catch
            // turns that into a snackbar instead of a crash.
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.no_app_to_open));
        }
    }
}
