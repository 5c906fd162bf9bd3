/*
 * Declares the Room queries for six tables. List inserts overwrite any row whose primary key
 * already exists. Reads return either paging factories ordered by id, or LiveData ordered by name
 * or unordered, which Room re-queries when its table changes.
 */
package com.jaltanix.ilo.db;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import java.util.List;

@Dao
public interface LLODAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResources(List<Resource> resources);

    /**
     * Each DataSource this factory creates loads one category's rows in ascending id order; rows
     * of other categories are never included.
     */
    @Query("SELECT * FROM resources WHERE categoryType = :type ORDER BY id ASC")
    DataSource.Factory<Integer, Resource> resourcesList(int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAttendees(List<User> users);

    @Query("SELECT * FROM attendees ORDER BY id ASC")
    DataSource.Factory<Integer, User> attendeesList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotifications(List<Notification> notifications);

    @Query("SELECT * FROM notifications ORDER BY id ASC")
    DataSource.Factory<Integer, Notification> notificationsList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAbout(About about);

    /**
     * Only the row with id 0 is read, so an About saved under any other id stays in the table but
     * never appears here.
     */
    @Query("SELECT * FROM about WHERE id = 0")
    LiveData<About> getAbout();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSessions(List<Session> sessions);

    /**
     * There is no ORDER BY, so session order is whatever SQLite returns. dayNum is a TEXT column,
     * so the integer argument is compared as text: 2 matches a stored '2' but not '02'.
     */
    @Query("SELECT * FROM sessions WHERE dayNum = :day")
    LiveData<List<Session>> getSessionsByDay(Integer day);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCountries(List<Country> countries );

    @Query("SELECT * FROM countries ORDER BY countryName ASC")
    LiveData<List<Country>> getCountries();
}
