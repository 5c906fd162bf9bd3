/*
 * Robolectric tests of the agenda screens against a local stub server. The helpers log the seeded
 * user in through the real AuthRepository, store the session the way login does, build
 * MainActivity and tap a home tile. Others wait for visible text, fetch list rows, click and check
 * mail intents, using waitFor, visibleTexts, shownFragment and server inherited from TestSupport.
 * The tests cover day tabs with empty and failed loads, booking a course with an expired and then
 * a valid token, one list redraw per sessions update after returning from courses, and the Arabic
 * agenda with its speaker photo fallback and mail handling.
 */
package com.jaltanix.ilo;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltanix.ilo.api.LLOServiceClient;
import com.jaltanix.ilo.data.AuthRepository;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.register.Data;
import com.jaltanix.ilo.ui.MainActivity;
import com.jaltanix.ilo.ui.agenda.AgendaFragment;
import com.jaltanix.ilo.ui.agenda.AgendaViewModel;
import com.jaltanix.ilo.ui.agenda.courses.CoursesFragment;
import com.jaltanix.ilo.ui.agenda.sessionDetails.SessionDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AgendaTest extends TestSupport {

    // Logs the seeded user in on the server, then opens the home tile from MainActivity.
    static MainActivity open(String lang, int tile) {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its resources use this language.
        LocaleHelper.setLocale(app, lang);
        SharedPreferencesHelper prefs = SharedPreferencesHelper.with(app);
        Map<String, String> login = new HashMap<>();
        login.put("email", "test@example.com");
        login.put("password", "secret123");
        // Calls the live service client, so the login runs against the stub server that the test
        // has running.
        LiveData<Data> data = new RepositoryFactory(LLOServiceClient.create(), null, prefs)
                .create(AuthRepository.class).loginUser(login).getData();
        // Keeps the LiveData active while the test waits on its value; the empty observer ignores
        // what it receives.
        data.observeForever(d -> { });
        waitFor(() -> data.getValue() != null);
        prefs.setToken(data.getValue().getToken());
        prefs.setUserData(data.getValue().getUser());
        // setup() takes the activity through create, start and resume, so the home tiles exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        waitFor(() -> true);
        return main;
    }

    // Restarts the server on the seed as edited.
    static StubServer reseed(StubServer old, Consumer<JsonObject> edit) throws Exception {
        // The old server is stopped first, and the new one starts on port 0, which lets the system
        // pick a free port.
        old.stop();
        // Reads the standard seed so that each edit changes only the fields it touches.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"), JsonObject.class);
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes("UTF-8"));
        // The edited seed path is set only for this start and cleared right after, so later starts
        // do not reuse it.
        System.setProperty("llo.seed", file.toString());
        StubServer server = StubServer.start(0);
        System.clearProperty("llo.seed");
        // Publishes the new server's base URL under llo.server.
        System.setProperty("llo.server", "http://localhost:" + server.port() + "/");
        return server;
    }

    static String texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    static void see(Activity a, String... all) {
        for (String text : all) {
            try {
                // Checks each text in turn. On timeout the error is rethrown with everything on
                // screen, so a failure shows what was actually displayed.
                waitFor(() -> texts(a).contains(text));
            } catch (AssertionError e) {
                throw new AssertionError("no \"" + text + "\" in: " + texts(a));
            }
        }
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // A holder exists only after the RecyclerView has laid out that position, so the test
        // waits for it instead of reading null.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static void assertMailTo(Activity a, String email) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The mail intent must be wrapped in a chooser that carries a SENDTO intent whose
        // EXTRA_EMAIL is exactly the one given address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{email}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void dayTabsListSessionsEmptyDayAndFailedRefresh() {
        MainActivity a = open("en", R.id.cv_my_agenda);
        TabLayout tabs = a.findViewById(R.id.tab_days);
        // The seeded agenda has five days, one tab each.
        assertEquals(5, tabs.getTabCount());
        // Rows read as title, start, dash, end and speaker, joined by " | ".
        see(a, "Opening | 09:00 AM | - | 10:00 AM | Sara Haddad", "Social dialogue | 01:30 PM");
        tabs.getTabAt(4).select();
        see(a, "Closing | 11:30 AM");
        // Selecting the tab at index 4 replaces the first day's sessions instead of adding to
        // them.
        assertFalse(texts(a).contains("Opening"));
        // Asks the view model for the agenda with 6 directly, which the test expects to come back
        // with no sessions and so show the empty view.
        ViewModelProviders.of(a).get(AgendaViewModel.class).requestAgenda(6);
        waitFor(() -> a.findViewById(R.id.empty_list).isShown());
        assertFalse(a.findViewById(R.id.rv_agenda).isShown());
        // With the server gone, the next tab switch makes a request that fails and shows the
        // connection message.
        server.stop();
        tabs.getTabAt(1).select();
        see(a, a.getString(R.string.failed_to_connect));
    }

    @Test
    public void coursesRegisterOnServerOrShowRefusalAndOpenDetails() {
        MainActivity a = open("en", R.id.cv_my_agenda);
        // Row 0 opens session details, and row 1 opens the course list.
        click(row(a, R.id.rv_agenda, 0));
        assertTrue(shownFragment(a) instanceof SessionDetailsFragment);
        click(a.findViewById(R.id.toolbar_back));
        click(row(a, R.id.rv_agenda, 1));
        assertTrue(shownFragment(a) instanceof CoursesFragment);
        see(a, "Freedom of association | Omar Khalil", "Safety and health | Lina Mansour");
        SharedPreferencesHelper prefs = SharedPreferencesHelper.with(a);
        String token = prefs.getToken();
        // A token the server refuses: the refusal is shown and the user stays on the course list.
        prefs.setToken("expired");
        click(row(a, R.id.rv_courses, 1).findViewById(R.id.btn_register));
        see(a, "Whoops! Unauthenticated.");
        assertTrue(shownFragment(a) instanceof CoursesFragment);
        prefs.setToken(token);
        // With the real token restored, booking succeeds and returns to the agenda.
        click(row(a, R.id.rv_courses, 0).findViewById(R.id.btn_register));
        see(a, "You are registered in Freedom of association successfully");
        assertTrue(shownFragment(a) instanceof AgendaFragment);
        // The session the user booked a course of shows that course.
        see(a, "Freedom of association | 10:30 AM");
        click(row(a, R.id.rv_agenda, 1));
        click(row(a, R.id.rv_courses, 1));
        assertTrue(shownFragment(a) instanceof SessionDetailsFragment);
        see(a, "Safety and health | Safe workplaces.", "Lina Mansour");
    }

    @Test
    public void backFromCoursesRedrawsTheListOncePerUpdate() {
        MainActivity a = open("en", R.id.cv_my_agenda);
        click(row(a, R.id.rv_agenda, 1));
        click(a.findViewById(R.id.toolbar_back));
        // The first counter counts sessions emissions and the second counts adapter onChanged
        // calls; equal counts mean one full redraw per update.
        int[] updates = {0, 0};
        ViewModelProviders.of(a).get(AgendaViewModel.class).getSessions().observeForever(s -> updates[0]++);
        ((RecyclerView) a.findViewById(R.id.rv_agenda)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        updates[1]++;
                    }
                });
        // Reset after subscribing, because observeForever delivers the current value at once, and
        // that value must not count as an update.
        updates[0] = 0;
        ((TabLayout) a.findViewById(R.id.tab_days)).getTabAt(4).select();
        see(a, "Closing | 11:30 AM");
        assertTrue(updates[0] > 0);
        assertEquals(updates[0], updates[1]);
    }

    @Test
    public void arabicAgendaDetailsSpeakersAndMail() throws Exception {
        // Blanks the title of the third seeded session before the server restarts.
        server = reseed(server, seed -> seed.getAsJsonArray("sessions").get(2).getAsJsonObject().addProperty("title", ""));
        MainActivity a = open("ar", R.id.cv_my_agenda);
        see(a, "الافتتاح", "معايير العمل", "كورس اختياري");
        click(row(a, R.id.rv_agenda, 0));
        see(a, "الافتتاح | الترحيب وأهداف الأسبوع.", "Sara Haddad");
        ImageView photo = row(a, R.id.rv_speakers, 0).findViewById(R.id.iv_speaker_photo);
        // Picasso batches its answers 200 ms apart on the clock.
        waitFor(() -> {
            // Advances the main looper 100 ms on each check, so the batched image answer is
            // delivered.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return photo.getDrawable() != null;
        });
        BitmapDrawable error = (BitmapDrawable) a.getResources().getDrawable(R.drawable.ic_person);
        // The speaker's photo matches the ic_person bitmap pixel for pixel, which shows that the
        // load fell back to that drawable.
        assertTrue(((BitmapDrawable) photo.getDrawable()).getBitmap().sameAs(error.getBitmap()));
        click(row(a, R.id.rv_speakers, 0));
        assertMailTo(a, "sara.haddad@example.org");
        // With activity checking on, starting an intent that no installed activity handles throws,
        // so the second tap must show the no-mail-client message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row(a, R.id.rv_speakers, 0));
        see(a, "There are no email clients installed.");
    }
}
