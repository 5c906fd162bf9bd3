/*
 * Turns login requests into LiveData that the login screen observes. Each loginUser call posts the
 * repository's LiveDataResult, and switchMap re-points userData and networkErrors to that result's
 * inner streams. Forgot-password requests skip this path and go straight to the repository with
 * the caller's callback.
 */
package com.jaltanix.ilo.ui.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.AuthRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.register.Data;

import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    /**
     * When a new result is posted, switchMap drops the previous result's sources, so an earlier
     * login's data or errors stop reaching observers.
     */
    private MutableLiveData<LiveDataResult<Data>> userDataResult = new MutableLiveData<>();
    private LiveData<Data> userData = Transformations.switchMap(userDataResult, LiveDataResult::getData);
    private LiveData<String> networkErrors = Transformations.switchMap(userDataResult, LiveDataResult::getNetworkErrors);


    public LoginViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
    }

    LiveData<Data> getUserData() {
        return userData;
    }

    LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    void loginUser(Map<String, String> loginParams) {
        AuthRepository authRepository = repositoryFactory.create(AuthRepository.class);

        // postValue applies the value on the main thread later. Two calls made before it runs
        // deliver only the last value.
        userDataResult.postValue(authRepository.loginUser(loginParams));
    }

    void forgotPassword(String email, LLOServiceClient.ApiCallback callback) {
        AuthRepository authRepository = repositoryFactory.create(AuthRepository.class);

        authRepository.postForgotPassword(email, callback);
    }
}
