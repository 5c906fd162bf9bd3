/*
 * Base ViewModel that stores a RepositoryFactory in a protected field so its subclasses can reach
 * it.
 */
package com.jaltanix.ilo.base;

import android.arch.lifecycle.ViewModel;

import com.jaltanix.ilo.di.RepositoryFactory;

public class BaseViewModel extends ViewModel {

    protected final RepositoryFactory repositoryFactory;

    public BaseViewModel(RepositoryFactory repositoryFactory) {

        this.repositoryFactory = repositoryFactory;
    }
}
