/*
 * Gives a typed NavDirections for the login-to-register action, wrapping the action id that
 * LoginFragment also navigates with directly.
 */
package com.jaltanix.ilo.ui.login;

import android.support.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaltanix.ilo.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_register_fragment);
  }
}
