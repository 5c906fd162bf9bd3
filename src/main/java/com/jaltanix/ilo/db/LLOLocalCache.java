/*
 * Passes reads from the DAO straight through, returning Room's lazy paging factories or LiveData.
 * Every insert is handed to the shared executor and reports completion through InsertCallback.
 * Since one executor runs all inserts, their order follows that executor's scheduling: a
 * single-thread executor applies them in call order.
 */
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

public class LLOLocalCache {

    private static final String LOG_TAG = LLOLocalCache.class.getSimpleName();

    private LLODAO lloDAO;
    private Executor ioExecutor;

    /**
     * Both arguments are stored as given, unchecked. The executor should run work off the main
     * thread, since Room rejects main-thread writes by default.
     */
    public LLOLocalCache(LLODAO lloDAO, Executor ioExecutor) {
        this.lloDAO = lloDAO;
        this.ioExecutor = ioExecutor;
    }

    /**
     * No executor is needed here because the factory only describes the query; the paging library
     * runs the loads later.
     */
    public DataSource.Factory<Integer, Resource> getResources(int type){
       return lloDAO.resourcesList(type);
    }

    /**
     * Returns at once. The insert and then callback.insertFinished() run on the executor thread,
     * so the callback must not touch views directly. If the DAO throws, the callback is never
     * called.
     */
    public void insertResources(final List<Resource> resources, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + resources.size() + " resource");
            lloDAO.insertResources(resources);
            callback.insertFinished();
        });
    }

    public void insertAttendees(final List<User> users, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + users.size() + " attendees");
            lloDAO.insertAttendees(users);
            callback.insertFinished();
        });
    }
    public  DataSource.Factory<Integer, User> getAttendees(){
        return lloDAO.attendeesList();
    }

    public void insertNotifications(final List<Notification> notifications, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting " + notifications.size() + " notifications");
            lloDAO.insertNotifications(notifications);
            callback.insertFinished();
        });
    }

    public  DataSource.Factory<Integer, Notification> getNotifications(){
        return lloDAO.notificationsList();
    }

    public void insertAbout(final About about, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  about");
            lloDAO.insertAbout(about);
            callback.insertFinished();
        });
    }

    public void insertSessions(final List<Session> sessions, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  about");
            lloDAO.insertSessions(sessions);
            callback.insertFinished();
        });
    }

    /**
     * Room runs the LiveData query on its own background threads once the result is observed, so
     * this can be called from the main thread.
     */
    public LiveData<List<Session>> getSessions(Integer dayNo){
        return lloDAO.getSessionsByDay(dayNo);
    }

    public void insertCountries(final List<Country> countries, final InsertCallback callback){
        ioExecutor.execute(() -> {
            Log.d(LOG_TAG, "insert: inserting  Countries");
            lloDAO.insertCountries(countries);
            callback.insertFinished();
        });
    }
    public LiveData<List<Country>> getCountries(){
       return lloDAO.getCountries();
    }
    public LiveData<About> getAbout(){
        return lloDAO.getAbout();
    }
    /**
     * Invoked once per insert, on the executor thread, after the DAO write returns.
     */
    public interface InsertCallback{
        void insertFinished();
    }

}
