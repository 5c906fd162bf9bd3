/*
 * Shows a paged list of notifications with a one-time fall-down animation, an empty-state message
 * and a toolbar back button. onActivityCreated gets the view model, sets up the RecyclerView and
 * its observers, and only then asks the view model to load, so the observers are attached before
 * the result is posted. Each non-null list toggles between the list and the empty message and
 * clears the stored notification count. Network errors show a fixed failure snackbar.
 */
package com.jaltanix.ilo.ui.notifications;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Context;
import android.databinding.DataBindingUtil;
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
import com.jaltanix.ilo.databinding.NotificationsFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.ui.adapter.NotificationsAdapter;
import com.jaltanix.ilo.ui.adapter.OnListItemClickedListener;

public class NotificationsFragment extends Fragment implements OnListItemClickedListener<Notification> {

    private static final String LOG_TAG = NotificationsFragment.class.getSimpleName();

    private NotificationsViewModel mViewModel;
    private NotificationsFragmentBinding binding;

    private NotificationsAdapter mNotificationsAdapter;

    /**
     * Kept on the fragment rather than the view, so a view recreated from the back stack skips the
     * animation.
     */
    Boolean isAnimated = false;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notifications_fragment, container, false);
        View root = binding.getRoot();
        binding.emptyList.setText(getString(R.string.no_results, "\uD83D\uDE13")); // 😓
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous destination in the navigation graph.
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(
                this, Injection.provideViewModelFactory(getContext())).get(NotificationsViewModel.class);

        initRecyclerView();
        // Runs on each onActivityCreated, including after a configuration change, so the list is
        // requested again even though the view model survives.
        mViewModel.requestNotifications();

    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.rvNotifications.addItemDecoration(dividerItemDecoration);
        initAdapter();
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        // Only the first list delivered to this fragment instance is animated; later lists and
        // updates appear without it.
        if (isAnimated)
            return;

        isAnimated = true;

        final Context context = recyclerView.getContext();

        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        // Rebinding the items gives scheduleLayoutAnimation children to animate with the
        // controller set just above.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void initAdapter() {
        mNotificationsAdapter = new NotificationsAdapter(this);
        binding.rvNotifications.setAdapter(mNotificationsAdapter);

        mViewModel.getNotificationsList().observe(getViewLifecycleOwner(), new Observer<PagedList<Notification>>() {
            @Override
            public void onChanged(@Nullable PagedList<Notification> notificationsList) {
                if (notificationsList != null) {
                    Log.d(LOG_TAG, "initAdapter: resources List size: " + notificationsList.size());
                    // An empty list (size 0) hides the RecyclerView and shows the emptyList text;
                    // any other size does the reverse.
                    showEmptyList(notificationsList.size() == 0);
                    mNotificationsAdapter.submitList(notificationsList);
                    runLayoutAnimation(binding.rvNotifications);
                    // Cleared on every non-null delivery, including empty lists and later page
                    // updates.
                    SharedPreferencesHelper.with(getContext()).clearNotificationCount();
                }
            }
        });

        mViewModel.getNetworkErrors().observe(getViewLifecycleOwner(), errorMsg -> {
            // The error message itself is ignored, and the same failed_to_connect text is always
            // shown.
            ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.failed_to_connect)); // network errors

        });

    }

    @Override
    public void onListItemClicked(Notification data) {

    }

    /**
     * Exactly one of the list and the empty message is visible after each call.
     */
    private void showEmptyList(boolean show) {
        if (show) {
            binding.rvNotifications.setVisibility(View.GONE);
            binding.emptyList.setVisibility(View.VISIBLE);
        } else {
            binding.rvNotifications.setVisibility(View.VISIBLE);
            binding.emptyList.setVisibility(View.GONE);
        }
    }
}
