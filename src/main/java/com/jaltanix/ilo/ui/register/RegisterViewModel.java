/*
 * Exposes the register screen's data as LiveData. Each request gets a repository from the factory
 * and posts the LiveDataResult it returns into a MutableLiveData. Data and error fields are
 * switchMap views over that holder, so they always follow the newest result while observers keep
 * the same LiveData objects. The registration streams and the country streams are independent
 * pairs that never affect each other.
 */
package com.jaltanix.ilo.ui.register;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.AuthRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.register.Data;

import java.util.List;
import java.util.Map;

/**
 * Like LoginViewModel, plus the country list the register form picks from.
 */
public class RegisterViewModel extends BaseViewModel {

    private MutableLiveData<LiveDataResult<Data>> userDataResult = new MutableLiveData<>();
    /**
     * switchMap drops the previous result's source when a new one is posted, so a late answer to
     * an earlier registration no longer reaches observers.
     */
    private LiveData<Data> userData = Transformations.switchMap(userDataResult, LiveDataResult::getData);
    private LiveData<String> networkErrors = Transformations.switchMap(userDataResult, LiveDataResult::getNetworkErrors);

    private MutableLiveData<LiveDataResult<List<Country>>> countriesResult = new MutableLiveData<>();
    private LiveData<List<Country>> countries = Transformations.switchMap(countriesResult, LiveDataResult::getData);
    /**
     * Follows the same countries result as the list, so a failed load shows up here while the list
     * stream stays quiet.
     */
    private LiveData<String> countriesErrors = Transformations.switchMap(countriesResult, LiveDataResult::getNetworkErrors);

    public RegisterViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    LiveData<Data> getUserData() {
        return userData;
    }

    LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    LiveData<List<Country>> getCountries() {
        return countries;
    }

    LiveData<String> getCountriesErrors() {
        return countriesErrors;
    }

    /**
     * The countries come from the cache at once and again after the server's list is stored.
     */
    void requestCountries() {
        AuthRepository authRepository = repositoryFactory.create(AuthRepository.class);

        // postValue hands the result to the main thread later; the switchMaps only pass values on
        // to observers that are already subscribed.
        countriesResult.postValue(authRepository.getCountries());
    }

    void registerUser(Map<String, String> userParams) {
        AuthRepository authRepository = repositoryFactory.create(AuthRepository.class);

        // Each call replaces the previous registration result, so only the newest attempt's user
        // or error is delivered.
        userDataResult.postValue(authRepository.registerUser(userParams));
    }
}
