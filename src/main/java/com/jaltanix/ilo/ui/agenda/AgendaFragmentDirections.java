/*
 * Builds argument-free navigation actions for the two screens the agenda can open, namely session
 * details and the course list; the private constructor prevents instances.
 */
package com.jaltanix.ilo.ui.agenda;

import android.support.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaltanix.ilo.R;

public class AgendaFragmentDirections {
  private AgendaFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAgendaFragmentToSessionDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_agendaFragment_to_sessionDetailsFragment);
  }

  @NonNull
  public static NavDirections actionAgendaFragmentToCoursesFragment() {
    return new ActionOnlyNavDirections(R.id.action_agendaFragment_to_coursesFragment);
  }
}
