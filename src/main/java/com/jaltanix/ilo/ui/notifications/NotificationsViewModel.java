/*
 * Exposes the notifications paged list and its network errors as LiveData. requestNotifications
 * posts the repository's LiveDataResult, and switchMap points both streams at that result's inner
 * LiveData. Each request replaces the previous result, so observers follow only the newest
 * listing.
 */
package com.jaltanix.ilo.ui.notifications;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.paging.PagedList;

import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.data.NotificationsRepository;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.notifications.Notification;

public class NotificationsViewModel extends BaseViewModel {

    /**
     * Has no value until requestNotifications runs, so neither derived stream emits before then.
     */
    private MutableLiveData<LiveDataResult<PagedList<Notification>>> notificationsResult =
            new MutableLiveData<>();
    private LiveData<PagedList<Notification>> notifications = Transformations
            .switchMap(notificationsResult, LiveDataResult::getData);
    private LiveData<String> networkErrors = Transformations
            .switchMap(notificationsResult, LiveDataResult::getNetworkErrors);


    public NotificationsViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    LiveData<PagedList<Notification>> getNotificationsList() {
        return notifications;
    }
    LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    void requestNotifications() {

        NotificationsRepository notificationsRepository = repositoryFactory.create(NotificationsRepository.class);

        notificationsResult.postValue(notificationsRepository.listNotifications());
    }
}
