/*
 * Static factory of navigation directions for the five actions that leave the home screen; each
 * returns an ActionOnlyNavDirections holding just the action id and no arguments, for
 * NavController.navigate. HomeFragment passes the same ids directly, so both routes reach the same
 * destinations.
 */
package com.jaltanix.ilo.ui.home;

import android.support.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaltanix.ilo.R;

public class HomeFragmentDirections {
  /**
   * Private constructor because the class holds only static methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToAttendeesFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_attendeesFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToAgendaFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_agendaFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToResourceTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_resourceTypeFragment);
  }
}
