/*
 * Shows a session's courses in a RecyclerView, one data-bound row per course, and sends taps to
 * OnCourseClickedListener. onBindViewHolder, getItemCount and the click handler all read the list
 * set by submitList, so every click resolves against the current list.
 */
package com.jaltanix.ilo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.ilo.databinding.CourseItemBinding;
import com.jaltanix.ilo.model.agenda.Course;

import java.util.ArrayList;
import java.util.List;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.CourseViewHolder> {
    private final OnCourseClickedListener listener;
    /**
     * Starts empty so getItemCount works before the first submitList; a null list passed later
     * would throw there.
     */
    private List<Course> courses = new ArrayList<>();

    public CoursesAdapter(OnCourseClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Kept by reference like AgendaAdapter; the whole list is redrawn.
     */
    public void submitList(List<Course> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, since RecyclerView adds the row itself.
        CourseItemBinding courseItemBinding = CourseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CourseViewHolder(courseItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        holder.bind(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Not static, so it can read the adapter's courses and listener.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CourseItemBinding mDataBinding;

        CourseViewHolder(CourseItemBinding courseItemBinding) {
            super(courseItemBinding.getRoot());
            this.mDataBinding = courseItemBinding;
            // The row and its register button share this holder as click listener, and onClick
            // tells them apart.
            courseItemBinding.getRoot().setOnClickListener(this);
            courseItemBinding.btnRegister.setOnClickListener(this);
        }

        void bind(Course course) {
            mDataBinding.setCourse(course);
            // Applies the binding now rather than on the next frame, so a recycled row never
            // briefly shows the previous course.
            mDataBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // -1 while the row is being removed or rebound.
            if (getAdapterPosition() > -1) {
                Course clickedCourse = courses.get(getAdapterPosition());
                // One listener for both targets: the button books, the rest of the row opens.
                if (view == mDataBinding.btnRegister) {
                    listener.onRegisterThisCourseClicked(clickedCourse);
                } else {
                    listener.onListItemClicked(clickedCourse);
                }
            }
        }
    }
}
