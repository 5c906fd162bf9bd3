package com.jaltanix.ilo.ui.adapter;

import com.jaltanix.ilo.model.agenda.Course;

/**
 * A course row has two targets: the row opens the course, its button books it.
 */
public interface OnCourseClickedListener extends OnListItemClickedListener<Course> {
    /**
     * Called from the row's register button only. A tap elsewhere on the row goes to
     * onListItemClicked.
     */
    void onRegisterThisCourseClicked(Course item);
}
