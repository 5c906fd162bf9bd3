/*
 * requestAbout posts a fresh repository result into aboutResult. The two switchMap views then
 * re-point to that result's data and error LiveData, so observers keep one subscription while each
 * request swaps the sources behind it. Nothing reaches observers until requestAbout is first
 * called.
 */
package com.jaltanix.ilo.ui.about;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.AboutRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.about.About;

public class AboutViewModel extends BaseViewModel {

    /*Get the LiveDataResult object when ever the about data is changed*/
    private MutableLiveData<LiveDataResult<About>> aboutResult = new MutableLiveData<>();

    /*Observe for About and network error*/
    private LiveData<About> about = Transformations.switchMap(aboutResult, input -> input.getData());
    private LiveData<String> networkErrors = Transformations.switchMap(aboutResult, input -> input.getNetworkErrors());

    public AboutViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    LiveData<About> getAbout() {
        return about;
    }

    LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    /*Get about data*/
    void requestAbout() {
        // postValue rather than setValue lets this run off the main thread. A new AboutRepository
        // is built on every call.
        aboutResult.postValue(repositoryFactory.create(AboutRepository.class).getAbout());
    }
}
