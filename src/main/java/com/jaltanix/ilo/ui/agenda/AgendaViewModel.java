/*
 * Holds agenda state shared by the agenda, courses and details screens: the requested day, the
 * chosen session or course, and a flag for which of them was chosen last. requestAgenda posts a
 * repository result into agendaResult, and sessions and networkErrors switch to that result's own
 * LiveData, so observers keep one stable LiveData across day changes. Course registration, QR and
 * FCM calls are forwarded to a newly created repository together with the caller's callback.
 */
package com.jaltanix.ilo.ui.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.base.BaseViewModel;
import com.jaltanix.ilo.data.AgendaRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.agenda.Session;

import java.util.List;

public class AgendaViewModel extends BaseViewModel {


    private LiveData<List<Session>> sessions;
    private LiveData<String> networkErrors;
    /**
     * Each posted result replaces the previous one; switchMap then stops following the old
     * result's inner LiveData.
     */
    private MutableLiveData<LiveDataResult<List<Session>>> agendaResult = new MutableLiveData<>();
    private Session selectedSession = null;
    private Session selectedCourse = null;
    /**
     * True after setSelectedSession and false after setSelectedCourse, telling a reader which
     * selected field applies.
     */
    private Boolean isSession = false;
    private int day = 1;

    public AgendaViewModel(RepositoryFactory repositoryFactory) {
        super(repositoryFactory);
        sessions = Transformations.switchMap(agendaResult, LiveDataResult::getData);
        networkErrors = Transformations.switchMap(agendaResult, LiveDataResult::getNetworkErrors);
    }

    public LiveData<List<Session>> getSessions() {
        return sessions;
    }

    public LiveData<String> getNetworkErrors() {
        return networkErrors;
    }

    public void setSelectedSession(Session selectedSession) {
        this.selectedSession = selectedSession;
        isSession = true;
    }

    public boolean isSession() {
        return isSession;
    }

    public Session getSelectedSession() {
        return selectedSession;
    }

    public Session getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(Session selectedCourse) {
        this.selectedCourse = selectedCourse;
        isSession = false;
    }

    public int getDay() {
        return day;
    }

    public void requestAgenda(int day) {
        this.day = day;
        // postValue lets this run from any thread; the switch happens later on the main thread,
        // and if two posts come in before that, only the last is delivered.
        agendaResult.postValue(repositoryFactory.create(AgendaRepository.class).getAgenda(day));
    }

    public void registerThisCourse(Course item, LLOServiceClient.ApiCallback<MsgResponse> callback) {
        // Sends the course id with the day number of the currently selected session, so a session
        // must have been selected before registering.
        repositoryFactory.create(AgendaRepository.class).registerCourse(item.getId(), Integer.valueOf(selectedSession.getDayNum()), callback);
    }

    public void postQrCode(String text, LLOServiceClient.ApiCallback<MsgResponse> callback) {
        repositoryFactory.create(AgendaRepository.class).postQrCode(text, callback);
    }

    public void postFcmToken(String fcmToken, LLOServiceClient.ApiCallback<MsgResponse> callback) {
        repositoryFactory.create(AgendaRepository.class).postFcmToken(fcmToken, callback);
    }

    public interface RegisterAgendaCallBack {
        void onSuccess();

        void onError(String message);
    }
}
