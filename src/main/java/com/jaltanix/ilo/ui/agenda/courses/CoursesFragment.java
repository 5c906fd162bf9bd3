/*
 * Lists the courses of the session chosen on the agenda, reading them from the activity-scoped
 * AgendaViewModel, and lets the user open a course's details or register for it. If no session or
 * course list is stored, it pops back instead of showing an empty screen. Tapping a course copies
 * its fields into a new Session stored as the selected course, so the details screen reads
 * sessions and courses through one type. Registration results arrive in a callback that checks
 * isAdded before touching the view.
 */
package com.jaltanix.ilo.ui.agenda.courses;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.databinding.CoursesFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.ui.adapter.CoursesAdapter;
import com.jaltanix.ilo.ui.adapter.OnCourseClickedListener;
import com.jaltanix.ilo.ui.agenda.AgendaViewModel;

import java.util.List;

public class CoursesFragment extends Fragment implements OnCourseClickedListener {

    private CoursesFragmentBinding binding;

    private CoursesAdapter mCoursesAdapter;
    private AgendaViewModel mViewModel;

    /**
     * Same one-time animation guard as on the agenda screen: only the first list shown by this
     * instance is animated.
     */
    Boolean isAnimated = false;

    public static CoursesFragment newInstance() {
        return new CoursesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.courses_fragment, container, false);
        View view = binding.getRoot();
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(getActivity(),
                Injection.provideViewModelFactory(getContext())).get(AgendaViewModel.class);

        // Both the selected session and its course list must be present; otherwise the screen pops
        // itself off the back stack.
        if (mViewModel.getSelectedSession() != null && mViewModel.getSelectedSession().getCourses() != null) {
            initRecyclerView(mViewModel.getSelectedSession().getCourses());
            return;
        }
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }


    private void initRecyclerView(List<Course> courseList) {

        // A vertical divider and a linear layout manager are set in code here rather than in the
        // layout.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.rvCourses.addItemDecoration(itemDecoration);
        binding.rvCourses.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter(courseList);
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        if (isAnimated) {
            return;
        }
        isAnimated = true;
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        // Rebinding before scheduleLayoutAnimation makes the animation apply to the list just
        // submitted.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void initAdapter(List<Course> courseList) {
        mCoursesAdapter = new CoursesAdapter(this);
        binding.rvCourses.setAdapter(mCoursesAdapter);
        mCoursesAdapter.submitList(courseList);
        runLayoutAnimation(binding.rvCourses);
    }

    @Override
    public void onListItemClicked(Course item) {
        // Only the two-language titles and details and the speakers are copied; other Session
        // fields keep their defaults.
        Session selectedCourse = new Session();
        selectedCourse.setTitle(item.getTitle());
        selectedCourse.setTitleAr(item.getTitleAr());
        selectedCourse.setDetails(item.getDetails());
        selectedCourse.setDetailsAr(item.getDetailsAr());
        selectedCourse.setSpeakers(item.getSpeakers());
        // Marks the selection as a course, flipping isSession to false, while selectedSession
        // still holds the parent session needed for registration.
        mViewModel.setSelectedCourse(selectedCourse);
        Navigation.findNavController(binding.getRoot()).navigate(
                R.id.action_coursesFragment_to_sessionDetailsFragment);
    }

    @Override
    public void onRegisterThisCourseClicked(Course item) {
        mViewModel.registerThisCourse(item, new LLOServiceClient.ApiCallback<MsgResponse>() {
            @Override
            public void onSuccess(MsgResponse data, Integer totalPages) {
                // The callback can arrive after the fragment is detached; without this check,
                // getString and getContext would fail.
                if (isAdded()) {
                    String itemName;
                    // "ar" in any letter case picks the Arabic title, and every other language
                    // uses the default title.
                    if (LocaleHelper.getLanguage(getContext()).equalsIgnoreCase("ar")) {
                        itemName = item.getTitleAr();
                    } else {
                        itemName = item.getTitle();
                    }
                    // Joins three parts with spaces: the success prefix, the course title and the
                    // closing word.
                    String msg = String.format("%s %s %s", getString(R.string.Register_success), itemName, getString(R.string.successfully));
                    ViewHelpers.showSnackBar(binding.getRoot(), msg);
                    // A successful registration also leaves the course list.
                    Navigation.findNavController(binding.getRoot()).popBackStack();
                }

            }

            @Override
            public void onError(String message) {
                if (isAdded()) {
                    // Shows the error message from the callback after a fixed prefix.
                    ViewHelpers.showSnackBar(binding.getRoot(), String.format("%s %s", getString(R.string.woops), message));
                }
            }
        });
    }
}
