/*
 * Exercises the local cache directly: rows parsed from JSON are inserted, then read back through
 * the cache's LiveData and paged queries. observe attaches a forever observer that keeps the
 * latest emitted value, and until polls that value with waitFor, because inserts and reads
 * complete asynchronously. The last test builds a version-1 database file by hand and checks that
 * opening it through the cache keeps its rows.
 */
package com.jaltanix.ilo;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.model.about.About;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.notifications.Notification;
import com.jaltanix.ilo.model.register.User;
import com.jaltanix.ilo.model.resources.Resource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.*;


public class DataLayerTest extends TestSupport {

    /**
     * This insert callback does nothing; the tests wait on the reads instead.
     */
    private final LLOLocalCache.InsertCallback done = () -> { };

    private static LLOLocalCache cache() throws Exception {
        // provideCache is private, so it is called by reflection with the application context.
        Method m = Injection.class.getDeclaredMethod("provideCache", Context.class);
        m.setAccessible(true);
        return (LLOLocalCache) m.invoke(null, RuntimeEnvironment.getApplication());
    }

    private static <T> List<T> rows(Class<T> type, String json) {
        // Gson accepts the lenient JSON used here, with unquoted names and single quotes. The
        // list's element type is bound at runtime through TypeToken.getParameterized.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    static <T> AtomicReference<T> observe(LiveData<T> live) {
        AtomicReference<T> value = new AtomicReference<>();
        live.observeForever(value::set);
        return value;
    }

    /**
     * A null value means nothing has been emitted yet, so the predicate is tested only once a
     * value is present. The value returned is the one that passed.
     */
    static <T> T until(AtomicReference<T> value, Predicate<T> ok) {
        waitFor(() -> value.get() != null && ok.test(value.get()));
        return value.get();
    }

    static <T> T until(LiveData<T> live, Predicate<T> ok) {
        return until(observe(live), ok);
    }

    private static <T> AtomicReference<PagedList<T>> paged(DataSource.Factory<Integer, T> factory) {
        // Uses pages of 10 rows. The observer keeps the newest PagedList, which is replaced
        // whenever the source changes.
        return observe(new LivePagedListBuilder<>(factory, new PagedList.Config.Builder().setPageSize(10).build()).build());
    }

    private static <T> void ids(AtomicReference<PagedList<T>> list, Function<T, Integer> id, String expected) {
        // Compares the list's string form, so expected is written like [1, 3], with comma-space
        // separators.
        waitFor(() -> list.get() != null && expected.equals(list.get().stream().map(id).collect(Collectors.toList()).toString()));
    }

    @Test
    public void readsGiveBackWhatInsertsWrote() throws Exception {
        LLOLocalCache cache = cache();
        cache.insertSessions(rows(Session.class, "[{id:1,day_num:'1',title:'Opening',speakers:[{id:4,speaker_name:'Karim'}],"
                + "courses:[{id:9,title:'Policy'}]},{id:2,day_num:'2',title:'Skills'},{id:3,day_num:'1',title:'Close'}]"), done);
        // Day 1 holds sessions 1 and 3; session 2 belongs to day 2 and is left out.
        List<Session> day1 = until(cache.getSessions(1), l -> l.size() == 2);
        assertEquals("Opening Close", day1.get(0).getTitle() + " " + day1.get(1).getTitle());
        // Nested speakers and courses must survive the round trip through the table.
        assertEquals("Karim", day1.get(0).getSpeakers().get(0).getSpeakerName());
        assertEquals("Policy", day1.get(0).getCourses().get(0).getTitle());

        cache.insertCountries(rows(Country.class, "[{id:1,country_name:'Tunisia'},{id:2,country_name:'Egypt'},{id:3,country_name:'Jordan'}]"), done);
        // Inserted as Tunisia, Egypt, Jordan and expected back in name order.
        assertEquals("Egypt Jordan Tunisia", until(cache.getCountries(), l -> l.size() == 3).stream()
                .map(Country::getCountryName).collect(Collectors.joining(" ")));

        cache.insertAbout(rows(About.class, "[{id:5,html_body:'other'}]").get(0), done);
        cache.insertAbout(rows(About.class, "[{id:0,html_body:'<p>About</p>'}]").get(0), done);
        // Two about rows are inserted, and the read must give the body of the row with id 0.
        assertEquals("<p>About</p>", until(cache.getAbout(), a -> true).getHtmlBody());

        cache.insertResources(rows(Resource.class, "[{id:3,category_type:1},{id:2,category_type:2},{id:1,category_type:1}]"), done);
        // Category 1 holds ids 3 and 1, which must come back in id order.
        ids(paged(cache.getResources(1)), Resource::getId, "[1, 3]");
    }

    @Test
    public void pagedListsComeInIdOrderAndGrowAsRowsArrive() throws Exception {
        LLOLocalCache cache = cache();
        // Both lists are observed before any insert, so they must update as rows arrive.
        AtomicReference<PagedList<User>> users = paged(cache.getAttendees());
        AtomicReference<PagedList<Notification>> notes = paged(cache.getNotifications());
        // Ids inserted out of order must be listed in ascending order.
        cache.insertAttendees(rows(User.class, "[{id:3},{id:1,name:'b'},{id:2,name:'a'}]"), done);
        cache.insertNotifications(rows(Notification.class, "[{id:2},{id:1,title:'a'}]"), done);
        ids(users, User::getId, "[1, 2, 3]");
        ids(notes, Notification::getId, "[1, 2]");
        cache.insertAttendees(rows(User.class, "[{id:5},{id:4}]"), done);
        cache.insertNotifications(rows(Notification.class, "[{id:3}]"), done);
        ids(users, User::getId, "[1, 2, 3, 4, 5]");
        ids(notes, Notification::getId, "[1, 2, 3]");
    }

    @Test
    public void versionOneFileOpensAtVersionTwoWithRowsKept() throws Exception {
        // Creates the file under the cache's database name before the cache opens it.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("LLO.db", 0, null);
        for (String table : new String[]{"resources:categoryType INTEGER,filename,filenameAr,fileUrl,createdAt,updatedAt",
                "attendees:name,email,emailVerifiedAt,createdAt,updatedAt,phone,gender,country,organization,type,confirmed,cvUrl",
                "notifications:title,titleAr,body,bodyAr,userId,createdAt,updatedAt", "about:htmlBody,htmlBodyAr,createdAt,updatedAt",
                "sessions:dayNum,fromTime,toTime,type,title,details,titleAr,detailsAr,createdAt,updatedAt,userRegistered INTEGER,speakers,courses",
                "countries:countryCode,countryName"}) {
            String[] parts = table.split(":");
            // Appends TEXT to each column that has no type, so title,titleAr becomes title
            // TEXT,titleAr TEXT. categoryType INTEGER is left as is, because a space, not a comma
            // or the end, follows the name.
            old.execSQL("CREATE TABLE " + parts[0] + " (id INTEGER PRIMARY KEY, " + parts[1].replaceAll("(^|,)(\\w+)(?=,|$)", "$1$2 TEXT") + ")");
        }
        old.execSQL("INSERT INTO attendees (id, name) VALUES (7, 'Old Row')");
        // Marked as version 1, so the cache that opens the file meets an older schema instead of
        // creating a new one.
        old.setVersion(1);
        old.close();

        User kept = until(paged(cache().getAttendees()), l -> l.size() == 1).get(0);
        assertEquals("Old Row", kept.getName());
        // participantType has no column in the version-1 attendees table, so the kept row reads it
        // as null.
        assertNull(kept.getParticipantType());
    }
}
