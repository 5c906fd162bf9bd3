/*
 * Lets ViewModelProviders build view models that need the RepositoryFactory. create rejects any
 * class not derived from BaseViewModel, then calls that class's public one-argument
 * RepositoryFactory constructor by reflection and hands it the held factory. The provider calls
 * create only when it holds no instance of that class for the owner, so an existing view model is
 * reused.
 */
package com.jaltanix.ilo.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.jaltanix.ilo.base.BaseViewModel;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings("unchecked")
public class ViewModelFactory implements ViewModelProvider.Factory {

    private RepositoryFactory repositoryFactory;

    public ViewModelFactory(RepositoryFactory repositoryFactory) {
        this.repositoryFactory = repositoryFactory;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check runs before reflection, so a plain ViewModel subclass gets
        // IllegalArgumentException rather than one of the RuntimeExceptions below.
        if (!BaseViewModel.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass);
        }
        try {
            return modelClass.getConstructor(RepositoryFactory.class)
                    .newInstance(repositoryFactory);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
