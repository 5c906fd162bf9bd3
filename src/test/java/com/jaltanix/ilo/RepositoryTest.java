/*
 * Calls the app's repositories directly, with no screen, against the stub server. The repositories
 * come from the RepositoryFactory that Injection builds for the application. LiveData results are
 * read with observe and until from DataLayerTest; callback results go through answer, which turns
 * success into the message and failure into "error: " plus the message. login stores the token for
 * the seeded test account, so repositories that need a signed-in user must be called after it.
 */
package com.jaltanix.ilo;

import android.arch.lifecycle.LiveData;
import android.arch.paging.PagedList;
import android.content.Context;

import com.jaltanix.ilo.api.LLOServiceClient.ApiCallback;
import com.jaltanix.ilo.data.AboutRepository;
import com.jaltanix.ilo.data.AgendaRepository;
import com.jaltanix.ilo.data.AttendeesRepository;
import com.jaltanix.ilo.data.AuthRepository;
import com.jaltanix.ilo.data.LiveDataResult;
import com.jaltanix.ilo.data.NotificationsRepository;
import com.jaltanix.ilo.data.ResourcesRepository;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.di.RepositoryFactory;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.model.agenda.MsgResponse;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.country.Country;
import com.jaltanix.ilo.model.register.Data;
import com.jaltanix.ilo.model.resources.Resource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.jaltanix.ilo.DataLayerTest.observe;
import static com.jaltanix.ilo.DataLayerTest.until;
import static org.junit.Assert.*;

public class RepositoryTest extends TestSupport {

    private RepositoryFactory factory;

    @Before
    public void wire() throws Exception {
        // provideRepositoryFactory is invoked by reflection as a static method with the
        // application context.
        Method m = Injection.class.getDeclaredMethod("provideRepositoryFactory", Context.class);
        m.setAccessible(true);
        factory = (RepositoryFactory) m.invoke(null, RuntimeEnvironment.getApplication());
    }

    private static Map<String, String> form(String... pairs) {
        Map<String, String> form = new HashMap<>();
        // Arguments are read as key and value pairs. An odd count makes pairs[i + 1] run past the
        // end and throw.
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return form;
    }

    private static String answer(Consumer<ApiCallback<MsgResponse>> call) {
        // A one-slot array lets the anonymous callback hand its result back. The slot stays null
        // until either callback fires.
        String[] out = new String[1];
        call.accept(new ApiCallback<MsgResponse>() {
            // The page count given on success is not used here.
            public void onSuccess(MsgResponse data, Integer pages) {
                out[0] = data.getMessage();
            }

            public void onError(String msg) {
                out[0] = "error: " + msg;
            }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    private static void token(String token) {
        SharedPreferencesHelper.with(RuntimeEnvironment.getApplication()).setToken(token);
    }

    private void login() {
        // until waits for the login data, and its token is saved in preferences for later
        // authenticated calls.
        token(until(factory.create(AuthRepository.class).loginUser(form("email", "test@example.com", "password", "secret123")).getData(), d -> true).getToken());
    }

    // Page 1 comes alone; each scroll to the end fetches the next one.
    private static <T> PagedList<T> pages(LiveData<PagedList<T>> live, int all) {
        // The first 10 rows must arrive before any scrolling.
        AtomicReference<PagedList<T>> list = observe(live);
        waitFor(() -> list.get() != null && list.get().size() == 10);
        waitFor(() -> {
            // Each round asks for the row at the end, which starts the next fetch, until the list
            // holds all rows. For attendees, 10 rows become 12.
            list.get().loadAround(list.get().size() - 1);
            return list.get().size() == all;
        });
        return list.get();
    }

    @Test
    public void authRegistersLogsInListsCountriesAndAnswersForgotPassword() {
        AuthRepository auth = factory.create(AuthRepository.class);
        Map<String, String> form = form("name", "New Person", "email", "new@example.org", "password", "pw12345");
        // The first registration succeeds, so the same form a second time must fail because the
        // email is taken.
        until(auth.registerUser(form).getData(), d -> true);
        assertEquals("The email has already been taken.", until(auth.registerUser(form).getNetworkErrors(), e -> true));
        // The registration form also carries email and password, so it can log in the new person.
        assertEquals("New Person", until(auth.loginUser(form).getData(), d -> true).getUser().getName());

        LiveDataResult<Data> wrong = auth.loginUser(form("email", "test@example.com", "password", "nope"));
        assertEquals("These credentials do not match our records.", until(wrong.getNetworkErrors(), e -> true));
        // A failed login gives an error and leaves the data empty.
        assertNull(wrong.getData().getValue());

        // The four countries must come in this order.
        assertEquals("Egypt Jordan Lebanon Tunisia", until(auth.getCountries().getData(), l -> l.size() == 4).stream()
                .map(Country::getCountryName).collect(Collectors.joining(" ")));
        assertEquals("We have e-mailed your password reset link!", answer(c -> auth.postForgotPassword("test@example.com", c)));
        assertEquals("error: We can't find a user with that e-mail address.", answer(c -> auth.postForgotPassword("x@example.org", c)));
    }

    @Test
    public void agendaFillsCacheRegistersCourseAndPostsQrAndFcmToken() {
        login();
        AgendaRepository agenda = factory.create(AgendaRepository.class);
        // Day 2 has two sessions; the first holds the workshops, which start unregistered.
        Session workshops = until(agenda.getAgenda(2).getData(), l -> l.size() == 2).get(0);
        assertEquals("Karim Nasser", workshops.getCourses().get(0).getSpeakers().get(0).getSpeakerName());
        assertFalse(workshops.getUserRegistered());

        assertEquals("You are registered for Employment policy.", answer(c -> agenda.registerCourse(103, 2, c)));
        // Registering for course 103 must update the cached agenda. This reread waits until the
        // first session shows the user registered, and only its first course is marked.
        workshops = until(agenda.getAgenda(2).getData(), l -> l.get(0).getUserRegistered()).get(0);
        assertTrue(workshops.getCourses().get(0).getUserRegistered());
        assertFalse(workshops.getCourses().get(1).getUserRegistered());

        assertEquals("Welcome Test User, your attendance is recorded.", answer(c -> agenda.postQrCode("LLO-2019-DAY1", c)));
        assertEquals("Token saved.", answer(c -> agenda.postFcmToken("fcm-1", c)));
    }

    @Test
    public void aboutIsStoredForGuests() {
        assertTrue(until(factory.create(AboutRepository.class).getAbout().getData(), a -> true).getHtmlBody().contains("Labour Academy"));
    }

    @Test
    public void pagedRepositoriesFillTheirListsPageByPage() {
        login();
        pages(factory.create(AttendeesRepository.class).listAttendees().getData(), 12);
        pages(factory.create(NotificationsRepository.class).listNotifications().getData(), 11);
        // Every row in the materials list must belong to category 1.
        for (Resource r : pages(factory.create(ResourcesRepository.class).listResources(ResourcesRepository.type_materials).getData(), 11)) {
            assertEquals(1, (int) r.getCategoryType());
        }
    }

    @Test
    public void unknownTokenAndNoServerComeBackAsErrors() {
        // A token the server does not know gets the "Unauthenticated." error through the
        // repository's network errors.
        token("unknown");
        LiveDataResult<?> attendees = factory.create(AttendeesRepository.class).listAttendees();
        // The empty observer makes the paged data load, which is what sends the request.
        attendees.getData().observeForever(l -> { });
        assertEquals("Unauthenticated.", until(attendees.getNetworkErrors(), e -> true));
        server.stop();
        // Once the server is stopped, the callback's error message must mention that it could not
        // connect.
        assertTrue(answer(c -> factory.create(AuthRepository.class).postForgotPassword("test@example.com", c)).contains("connect"));
    }
}
