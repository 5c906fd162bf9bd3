/*
 * Holds the attendee list for AttendeesFragment and exposes two derived streams, page data and
 * network errors, both switched from one result holder. requestAttendees asks the repository for a
 * new LiveDataResult and posts it, and each switchMap then moves its observers to the matching
 * LiveData inside that result.
 */
package com.jaltanix.ilo.ui.attendees;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.paging.PagedList;

import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.AttendeesRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.register.User;

public class AttendeesViewModel extends BaseViewModel {

    /**
     * Written with postValue, so a request may come from any thread, and the new result is applied
     * on the main thread.
     */
    private MutableLiveData<LiveDataResult<PagedList<User>>> attendeesResult = new MutableLiveData<>();

    /**
     * Replacing attendeesResult makes switchMap drop the previous inner LiveData, so pages from an
     * earlier request stop reaching observers.
     */
    private LiveData<PagedList<User>> attendees = Transformations.switchMap(attendeesResult,
            LiveDataResult::getData);

    private LiveData<String> networkErrors = Transformations.switchMap(attendeesResult,
            LiveDataResult::getNetworkErrors);

    public AttendeesViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    public LiveData<PagedList<User>> getAttendees() {
        return attendees;
    }

    public LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    /**
     * Each call creates a repository through the factory held by BaseViewModel and replaces the
     * previous result.
     */
    public void requestAttendees() {
        AttendeesRepository repository = repositoryFactory.create(AttendeesRepository.class);
        attendeesResult.postValue(repository.listAttendees());
    }
}
