/*
 * Keeps one process-wide Room database file with six entity tables. It is built on the first
 * request and upgraded from schema version 1 to 2 by a single migration. Callers reach the queries
 * through lloDAO().
 */
package com.jaltanix.ilo.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

@Database(entities = {Resource.class, User.class,
        Notification.class, About.class, Session.class, Country.class}, version = 2, exportSchema = false)
@TypeConverters(TypeConvert.class)
public abstract class LLODatabase extends RoomDatabase {
    // Volatile, so a thread that sees a non-null INSTANCE outside the lock also sees a fully built
    // database.
    private static volatile LLODatabase INSTANCE;

    public abstract LLODAO lloDAO();

    public static LLODatabase getInstance(Context context) {
        // The outer test skips locking once the database exists. The inner test stops two racing
        // first callers from each building one.
        if (INSTANCE == null) {
            synchronized (LLODatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(context);
                }
            }
        }
        return INSTANCE;
    }

    private static LLODatabase buildDatabase(final Context context) {

        // Uses the application context so the singleton does not keep an Activity or other
        // short-lived context alive.
        return Room.databaseBuilder(context.getApplicationContext(),
                LLODatabase.class, "LLO.db")
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Existing version-1 attendee rows get null in this nullable TEXT column, which is the
            // shape validateMigration expects.
            database.execSQL("ALTER TABLE attendees " + " ADD COLUMN participantType TEXT");
        }
    };
}
