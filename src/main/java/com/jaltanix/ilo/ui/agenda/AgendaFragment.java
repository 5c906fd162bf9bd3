/*
 * Shows one day's agenda as a list under five day tabs and sends taps on a session to a details or
 * courses screen. The view and tabs are built in onCreateView, but the shared AgendaViewModel is
 * only fetched in onActivityCreated, which then attaches the list observers, requests the stored
 * day and selects its tab. Picking a tab calls requestAgenda with position plus one, and the
 * sessions LiveData drives the adapter, the empty-list message and a one-time layout animation. A
 * tapped session is stored in the activity-scoped view model so the next screen can read it.
 */
package com.jaltanix.ilo.ui.agenda;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.AgendaFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.ui.adapter.AgendaAdapter;
import com.jaltanix.ilo.ui.adapter.OnListItemClickedListener;

import java.util.Locale;

public class AgendaFragment extends Fragment implements OnListItemClickedListener<Session> {

    private static final String LOG_TAG = AgendaFragment.class.getSimpleName();
    private AgendaViewModel mViewModel;
    private AgendaFragmentBinding binding;
    private AgendaAdapter agendaAdapter;

    /**
     * Keeps the fall-down animation to the first list shown by this fragment instance; it is not
     * reset in onCreateView, so later days, and lists shown after returning from another screen,
     * appear without it.
     */
    Boolean isAnimated = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.agenda_fragment, container, false);
        View viewRoot = binding.getRoot();
        // The no_results string takes one format argument, and this fixed string is filled into
        // it.
        binding.emptyList.setText(getString(R.string.no_results, "\uD83D\uDE13"));
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        initTabLayout();


        return viewRoot;
    }

    /**
     * The order matters: the controller is set first, notifyDataSetChanged rebinds the items just
     * submitted, and scheduleLayoutAnimation then plays the animation on the next layout.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        if (isAnimated) {
            return;
        }
        isAnimated = true;
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity gives this fragment, CoursesFragment and the details screen one
        // shared instance, so the chosen day and selection survive navigation.
        mViewModel = ViewModelProviders.of(getActivity(),
                Injection.provideViewModelFactory(getContext())).get(AgendaViewModel.class);
        initRecyclerView();
        // The day defaults to 1 in the view model; tabs are zero-based, so day 1 selects tab 0 and
        // day 3 selects tab 2.
        mViewModel.requestAgenda(mViewModel.getDay());
        binding.tabDays.getTabAt(mViewModel.getDay() - 1).select();
    }

    private void initTabLayout() {

        TabLayout tabLayout = binding.tabDays;
        Locale locale = new Locale(LocaleHelper.getLanguage(getContext()));
        String dayString = getString(R.string.day);
        // Runs for i from 1 to 5, so five tabs are added, each labelled with the day word and its
        // number formatted in the app's language locale.
        for (int i = 1; i < 6; i++) {
            View viewTab = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
            ((TextView) viewTab).setText(String.format(locale, "%s %d", dayString, i));
            tabLayout.addTab(tabLayout.newTab().setCustomView(viewTab));
        }
        // The listener is added after the tabs, so the first tab's automatic selection during
        // addTab does not reach it; its callbacks rely on mViewModel, which is set later in
        // onActivityCreated.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 4 map to days 1 to 5.
                mViewModel.requestAgenda(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initRecyclerView() {
        initAdapter();
    }

    private void initAdapter() {
        agendaAdapter = new AgendaAdapter(this);
        binding.rvAgenda.setAdapter(agendaAdapter);
        // Observing with the view as owner ends these observers with the view, so returning from
        // details does not add a second set; null values are ignored.
        mViewModel.getSessions().observe(getViewLifecycleOwner(), sessions -> {
            if (sessions != null) {
                Log.d(LOG_TAG, "initAdapter: agenda List size: " + sessions.size());
                showEmptyList(sessions.size() == 0);
                agendaAdapter.submitList(sessions);
                runLayoutAnimation(binding.rvAgenda);
            }
        });

        // Every emitted error shows the same connection message, and the error text itself is not
        // displayed.
        mViewModel.getNetworkErrors().observe(getViewLifecycleOwner(), s -> ViewHelpers.showSnackBar(binding.getRoot(),
                getString(R.string.failed_to_connect)));
    }

    private void showEmptyList(boolean show) {
        if (show) {
            binding.rvAgenda.setVisibility(View.GONE);
            binding.emptyList.setVisibility(View.VISIBLE);
        } else {
            binding.rvAgenda.setVisibility(View.VISIBLE);
            binding.emptyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListItemClicked(Session session) {
        mViewModel.setSelectedSession(session);
        // A type of "0" opens the session details, and any other type opens the course list for
        // that session; the selection is stored first so either destination can read it.
        if (session.getType().equals("0")) {
            Navigation.findNavController(binding.getRoot()).navigate(
                    R.id.action_agendaFragment_to_sessionDetailsFragment);
        } else {
            Navigation.findNavController(binding.getRoot()).navigate(
                    R.id.action_agendaFragment_to_coursesFragment);
        }
    }
}
