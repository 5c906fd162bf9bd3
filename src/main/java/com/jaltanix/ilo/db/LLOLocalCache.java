package com.jaltanix.ilo.db;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.util.Log;

import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Thin wrapper over the DAO; writes go to ioExecutor off the calling thread, while reads return
 * lazy LiveData or paging factories that Room runs off the main thread itself.
 */
public class LLOLocalCache {

    private static final String LOG_TAG = LLOLocalCache.class.getSimpleName();

    private LLODAO LLODAO;
    private Executor ioExecutor;

    public LLOLocalCache(LLODAO llodao, Executor ioExecutor) {
        this.LLODAO = llodao;
        this.ioExecutor = ioExecutor;
    }

    /**
     * Returns a factory, not data; the query runs only when a pager or LiveData uses it.
     */
    public DataSource.Factory<Integer, Resource> getResources(int type){
       return LLODAO.resourcesList(type);
    }

    /**
     * The callback runs on the executor thread after the insert returns; if the insert throws, it
     * is never called.
     */
    public void insertResources(final List<Resource> resources, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + resources.size() + " resource");
            LLODAO.insertResources(resources);
            callback.insertFinished();
        });
    }

    public void insertAttendees(final List<User> users, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + users.size() + " attendees");
            LLODAO.insertAttendees(users);
            callback.insertFinished();
        });
    }
    public  DataSource.Factory<Integer, User> getAttendees(){
        return LLODAO.attendeesList();
    }

    public void insertNotifications(final List<Notification> notifications, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + notifications.size() + " notifications");
            LLODAO.insertNotifications(notifications);
            callback.insertFinished();
        });
    }

    public  DataSource.Factory<Integer, Notification> getNotifications(){
        return LLODAO.notificationsList();
    }

    public void insertAbout(final About about, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  about");
            LLODAO.insertAbout(about);
            callback.insertFinished();
        });
    }

    public void insertSessions(final List<Session> sessions, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  about");
            LLODAO.insertSessions(sessions);
            callback.insertFinished();
        });
    }

    public LiveData<List<Session>> getSessions(Integer dayNo){
        return LLODAO.getSessionsByDay(dayNo);
    }

    public void insertCountries(final List<Country> countries, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  Countries");
            LLODAO.insertCountries(countries);
            callback.insertFinished();
        });
    }
    public LiveData<List<Country>> getCountries(){
       return LLODAO.getCountries();
    }
    public LiveData<About> getAbout(){
        return LLODAO.getAbout();
    }
    /**
     * Signals that a background insert finished; callers must switch threads themselves before
     * touching UI.
     */
    public interface InsertCallback{
        void insertFinished();
    }

}
