/*
 * Lists attendees in a paged RecyclerView and opens an email draft to the one tapped. onCreateView
 * inflates the layout and sets the empty-state text and back button. onActivityCreated gets a
 * fragment-scoped AttendeesViewModel, attaches the adapter and observers, and only then asks the
 * view model to load, so the observers are in place when the result arrives. Each emitted list
 * toggles the empty view and is submitted to the adapter. The first emission also plays a
 * fall-down layout animation, guarded by the isAnimated field.
 */
package com.jaltanix.ilo.ui.attendees;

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
import com.jaltanix.ilo.databinding.AttendeesFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.ui.adapter.AttendeesAdapter;
import com.jaltanix.ilo.ui.adapter.OnListItemClickedListener;

import java.util.Objects;

public class AttendeesFragment extends Fragment implements OnListItemClickedListener<User> {

    private static final String LOG_TAG = AttendeesFragment.class.getSimpleName();
    private AttendeesViewModel mViewModel;
    private AttendeesFragmentBinding binding;
    private AttendeesAdapter attendeesAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.attendees_fragment, container, false);
        View root = binding.getRoot();
        binding.emptyList.setText(getString(R.string.no_results,"\uD83D\uDE13"));
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        });
        return root;
    }

    /**
     * Runs at most once per fragment instance, because isAnimated is set before the animation is
     * scheduled and later list updates return at once. notifyDataSetChanged makes the adapter
     * rebind so the layout animation applies to rows already shown. requireNonNull fails fast
     * without an adapter, which initAdapter sets before any observer can call this.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        if (isAnimated){
            return;
        }
        isAnimated = true;
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, unlike the activity-scoped AgendaViewModel of the agenda
        // screens, so the attendee list lives only as long as this fragment.
        mViewModel = ViewModelProviders.of(this,
                Injection.provideViewModelFactory(getContext()))
                .get(AttendeesViewModel.class);
        initRecyclerView();
        mViewModel.requestAttendees();
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        binding.rvAttendees.addItemDecoration(dividerItemDecoration);
        initAdapter();
    }
    /**
     * Starts false for each new fragment instance and becomes true after the first animation, so a
     * recreated fragment animates again.
     */
    Boolean isAnimated = false;
    private void initAdapter() {
        attendeesAdapter = new AttendeesAdapter(this);
        binding.rvAttendees.setAdapter(attendeesAdapter);

        // Observers use the fragment as lifecycle owner, so deliveries stop once it is destroyed.
        // A null value is ignored; an empty list hides the RecyclerView and shows the empty text
        // instead.
        mViewModel.getAttendees().observe(this, attendees -> {
            if(attendees!= null){
                Log.d(LOG_TAG, "initAdapter: resources List size: " + attendees.size());
                showEmptyList(attendees.size() == 0);
                attendeesAdapter.submitList(attendees);
                runLayoutAnimation(binding.rvAttendees);

            }
        });

        // Every emitted error shows the same generic connection-failure message; the text of
        // errorMsg itself is not displayed.
        mViewModel.getNetworkErrors().observe(this, errorMsg ->{
            ViewHelpers.showSnackBar(binding.getRoot(), getString(R.string.failed_to_connect));
        });
    }

    /**
     * Swaps the visibility of the list and the empty-state view so that exactly one of them is
     * visible.
     */
    private void showEmptyList(boolean show) {
        if (show) {
            binding.rvAttendees.setVisibility(View.GONE);
            binding.emptyList.setVisibility(View.VISIBLE);
        } else {
            binding.rvAttendees.setVisibility(View.VISIBLE);
            binding.emptyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListItemClicked(User item) {
        // Same email flow as the speaker list on the session screen, addressed to the attendee's
        // getEmail value; the chooser failure is turned into a snackbar.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{item.getEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Rural development academy");
        intent.putExtra(Intent.EXTRA_TEXT   , "");
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
        } catch (ActivityNotFoundException ex) {
            ViewHelpers.showSnackBar(binding.getRoot(), "There are no email clients installed.");
        }
    }
}
