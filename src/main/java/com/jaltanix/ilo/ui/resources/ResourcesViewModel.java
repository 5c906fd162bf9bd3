/*
 * Turns the repository's paged resource listing into LiveData for the list screen.
 * requestResources posts a new LiveDataResult into the holder, and two switchMap views follow that
 * result's list and error streams. The fragment therefore subscribes once and receives the data of
 * whatever request came last.
 */
package com.jaltanix.ilo.ui.resources;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.paging.PagedList;

import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.data.ResourcesRepository;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.resources.Resource;

/**
 * Holds the current resource request; the list and error streams follow the last posted result.
 */
public class ResourcesViewModel extends BaseViewModel {

    private MutableLiveData<LiveDataResult<PagedList<Resource>>> resourcesResult = new MutableLiveData<>();

    /**
     * switchMap moves to the new result's data on each post, so observers keep this one LiveData
     * across requests.
     */
    private LiveData<PagedList<Resource>> resources = Transformations.switchMap(resourcesResult,
            LiveDataResult::getData);

    /**
     * Switches together with the list, so only errors from the newest request are passed on.
     */
    private LiveData<String> networkErrors = Transformations.switchMap(resourcesResult,
            LiveDataResult::getNetworkErrors);

    public ResourcesViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    public LiveData<PagedList<Resource>> getResources() {
        return resources;
    }

    public LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    /**
     * type is one of ResourcesRepository.type_*; each call replaces the previous result.
     */
    public void requestResources(int type) {
        ResourcesRepository repository = repositoryFactory.create(ResourcesRepository.class);
        // postValue delivers on the main thread later. If two calls post before delivery, only the
        // last result is delivered.
        resourcesResult.postValue(repository.listResources(type));
    }
}
