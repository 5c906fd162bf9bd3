// Stand-in for the app's real server (which can't be had here): a small working replacement of the
// API the app calls, on localhost, with the seed data of stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers {"data": ...} (paged lists add "current_page" and "last_page"), actions and refusals
 * {"message": ...}. Requests run one at a time on the server's own thread.
 */
public class StubServer {

    private static final Pattern COURSE_REGISTER = Pattern.compile("/api/courses/(\\d+)/register");

    private final HttpServer server;
    private final Store store;

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /**
     * Loads the seed (setting "llo.seed") and listens on localhost only; port 0 takes a free one.
     */
    public static StubServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("llo.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(server, new Store(new Gson().fromJson(seed, JsonObject.class)));
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // The server's thread keeps running after main returns.
    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.getInteger("llo.port", 8089));
        System.out.println("LLO server on http://localhost:" + stub.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            answer = answer(exchange);
        } catch (Store.Refused e) {
            status = e.status;
            answer = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = message(e.toString());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
        int page = intParam(query, "page", 1);

        switch (exchange.getRequestMethod() + " " + path) {
            case "GET /api/countries":
                return data(store.countries());
            case "POST /api/register":
                return data(store.register(form));
            case "POST /api/login":
                return data(store.login(form));
            case "POST /api/password/forgot":
                return message(store.forgotPassword(form.get("email")));
            case "GET /api/about":
                return data(store.about(token));
            case "GET /api/agenda":
                return data(store.agenda(token, intParam(query, "day", 0)));
            case "POST /api/qr-code":
                return message(store.checkQrCode(token, form.get("code")));
            case "POST /api/fcm-token":
                return message(store.storeFcmToken(token, form.get("token")));
            case "GET /api/attendees":
                return Store.page(store.attendees(token), page);
            case "GET /api/notifications":
                return Store.page(store.notifications(token), page);
            case "GET /api/resources":
                return Store.page(store.resources(token, intParam(query, "type", 0)), page);
        }
        Matcher course = COURSE_REGISTER.matcher(path);
        if (exchange.getRequestMethod().equals("POST") && course.matches()) {
            return message(store.registerCourse(token, Integer.parseInt(course.group(1))));
        }
        throw new Store.Refused(404, "Not found.");
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private static int intParam(Map<String, String> query, String name, int missing) {
        String value = query.get(name);
        return value == null ? missing : Integer.parseInt(value);
    }

    // Query strings and form bodies are both "a=1&b=2", URL-encoded as UTF-8.
    private static Map<String, String> parseForm(String encoded) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
