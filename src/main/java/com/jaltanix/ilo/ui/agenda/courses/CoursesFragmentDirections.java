/*
 * Builds the single argument-free navigation action from the course list to the session details
 * screen; the private constructor keeps the class from being instantiated.
 */
package com.jaltanix.ilo.ui.agenda.courses;

import android.support.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaltanix.ilo.R;

public class CoursesFragmentDirections {
  private CoursesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCoursesFragmentToSessionDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_coursesFragment_to_sessionDetailsFragment);
  }
}
