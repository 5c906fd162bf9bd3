/*
 * Drives the attendees, notifications, resources and about screens of MainActivity against the
 * per-test stub server. Each test checks what the screen shows, which requests reached the server,
 * and what the rows start when clicked. spy taps a path of that server to record each request's
 * query, settle lets late pages and answers land, and html reads the page last given to the
 * WebView. open, see, click, row, assertMailTo and reseed come through the static import of
 * AgendaTest. A test that reseeds must do so before spy, since spy attaches to the server instance
 * it is given.
 */
package com.jaltanix.ilo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;
import com.jaltanix.ilo.ui.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static com.jaltanix.ilo.AgendaTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends TestSupport {

    // Records the query of every request the server gets on the path, then answers it as before.
    static List<String> spy(StubServer stub, String path) throws Exception {
        // The HttpServer and the handle method are reached by reflection so that the recording
        // context can still hand each exchange to the stub's own handling.
        Field field = StubServer.class.getDeclaredField("server");
        field.setAccessible(true);
        Method handle = StubServer.class.getDeclaredMethod("handle", HttpExchange.class);
        handle.setAccessible(true);
        List<String> asked = new CopyOnWriteArrayList<>();
        ((HttpServer) field.get(stub)).createContext(path, exchange -> {
            // getQuery gives null for a request without a query, and that null is recorded too.
            // The list is copy-on-write because the server thread adds while the test thread
            // reads.
            asked.add(exchange.getRequestURI().getQuery());
            try {
                // A reflective failure is wrapped in an IOException, the only checked exception an
                // HttpHandler may throw.
                handle.invoke(stub, exchange);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        });
        return asked;
    }

    // Gives late requests and answers time to arrive.
    static void settle() {
        // waitFor keeps idling the main looper during these 500 ms, so answers that land in this
        // time are applied.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    // The page as the WebView takes it: loadDataWithBaseURL keeps '#' and '%', which loadData
    // would read as a URL's fragment and escapes.
    static String html(Activity a) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
        // Before any load this is "", so contains and equals checks simply keep waiting.
        return data == null ? "" : data.data;
    }

    @Test
    public void attendeesLoadPageByPageToTheLastAndMailOne() throws Exception {
        // The spy goes in before the screen opens so that the request for the first page is
        // recorded.
        List<String> asked = spy(server, "/api/attendees");
        MainActivity a = open("en", R.id.cv_attendees);
        see(a, "Test User | Government | test@example.com", "Sara Haddad | Speaker | sara.haddad@example.org");
        RecyclerView rv = a.findViewById(R.id.rv_attendees);
        // There are 12 attendees, fetched as page 1 and page 2; scrolling to position 11 then
        // brings the last one into view.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        see(a, "Samir Badr | Admin");
        settle();
        // After settling there are exactly two queries, so reaching the end asks for no third page
        // and no page twice.
        assertEquals(Arrays.asList("page=1", "page=2"), asked);
        // Clicking the last row must start a mail intent to that attendee's address.
        click(row(a, R.id.rv_attendees, 11));
        assertMailTo(a, "samir.badr@example.org");
    }

    @Test
    public void notificationsLocalizedWithDateAndUnreadCleared() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.with(RuntimeEnvironment.getApplication());
        // With one unread notification stored, opening the list must bring the count back to 0.
        prefs.increaseNotificationCount();
        MainActivity a = open("ar", R.id.cv_notifications);
        // The month argument is zero-based, so 9 is October. The expected date is formatted with
        // the Arabic locale to match the row.
        String date = new SimpleDateFormat("dd MMM yyyy", new Locale("ar")).format(new GregorianCalendar(2019, 9, 10).getTime());
        see(a, "أهلا بكم | تبدأ الأكاديمية يوم الأحد. | " + date);
        assertEquals(0, prefs.getNotificationCount());
    }

    @Test
    public void noNotificationsShowEmptyText() throws Exception {
        // The notifications list is replaced with an empty array before the spy is attached to the
        // new server.
        server = reseed(server, seed -> seed.add("notifications", new JsonArray()));
        List<String> asked = spy(server, "/api/notifications");
        MainActivity a = open("en", R.id.cv_notifications);
        // The test first waits for the request, then settles so the empty answer is applied before
        // visibility is checked.
        waitFor(() -> !asked.isEmpty());
        settle();
        assertTrue(a.findViewById(R.id.empty_list).isShown());
        assertFalse(a.findViewById(R.id.rv_notifications).isShown());
    }

    @Test
    public void eachResourceTypeListsOnlyItsFilesAndOpensThem() {
        MainActivity a = open("ar", R.id.cv_resources);
        // The arrays run in parallel by index. The fifth card has no files and is checked
        // separately after the loop.
        int[] cards = {R.id.cv_materials, R.id.cv_presentations, R.id.cv_bios, R.id.cv_stories, R.id.cv_participant};
        int[] counts = {11, 2, 2, 1};
        String[] names = {"مادة 1", "عرض الافتتاح", "سير المتحدثين", "قصص نجاح"};
        int[] files = {1, 13, 15, 17};
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(cards[i]));
            RecyclerView rv = a.findViewById(R.id.rv_resources);
            // count is copied into a local so the lambda can capture it.
            int count = counts[i];
            waitFor(() -> rv.getAdapter().getItemCount() == count);
            see(a, names[i]);
            click(row(a, R.id.rv_resources, 0));
            // The first row of each type must open that type's file, as a PDF URL in the started
            // intent's data.
            assertEquals("http://localhost:8089/files/" + files[i] + ".pdf",
                    shadowOf(a).getNextStartedActivity().getDataString());
            // The test goes back to the resources menu so the next card can be clicked.
            click(a.findViewById(R.id.toolbar_back));
        }
        click(a.findViewById(cards[4]));
        // An empty type shows the empty text and gives the adapter no rows.
        waitFor(() -> a.findViewById(R.id.empty_list).isShown());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_resources)).getAdapter().getItemCount());
    }

    @Test
    public void aboutShowsServerHtmlAndKeepsItWhenOffline() {
        MainActivity a = open("ar", R.id.cv_about);
        waitFor(() -> html(a).contains("أكاديمية العمل 2019"));
        // With the server stopped, the second visit gets no answer from the network.
        server.stop();
        click(a.findViewById(R.id.toolbar_back));
        click(a.findViewById(R.id.cv_about));
        // The failure message appears, yet the page stored from the first visit is still loaded
        // into the WebView.
        see(a, a.getString(R.string.failed_to_connect));
        waitFor(() -> html(a).contains("أكاديمية العمل 2019"));
    }

    @Test
    public void aboutShowsHtmlWithHashAndPercentWhole() throws Exception {
        String body = "<p style=\"color:#1a5\">100% decent work</p>";
        // The body holds '#' and '%' and must reach the WebView unchanged.
        server = reseed(server, seed -> seed.getAsJsonObject("about").addProperty("html_body", body));
        MainActivity a = open("en", R.id.cv_about);
        waitFor(() -> html(a).equals(body));
    }
}
