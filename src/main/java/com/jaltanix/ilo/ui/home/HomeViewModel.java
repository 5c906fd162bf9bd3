/*
 * Empty ViewModel with a no-argument constructor and no state.
 */
package com.jaltanix.ilo.ui.home;

import android.arch.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public HomeViewModel() {

    }



}
