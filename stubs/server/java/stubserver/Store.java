// Data of the replacement server (stand-in for the app's real backend, which can't be had here):
// the seed held in memory, with accounts, tokens, paging and course registrations done for real.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Not locked: the server hands it one request at a time.
 */
class Store {

    static final int PAGE_SIZE = 10;

    private final JsonObject seed;
    private final JsonArray users;
    private final Map<Integer, String> passwords = new HashMap<>();
    // API token -> the user it was issued to
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Integer, String> fcmTokens = new HashMap<>();
    // user id -> ids of the courses the user registered for
    private final Map<Integer, Set<Integer>> registrations = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject seed) {
        this.seed = seed;
        users = seed.getAsJsonArray("users");
        // Passwords stay out of the user objects, which are sent as they are.
        for (JsonElement user : users) {
            JsonElement password = user.getAsJsonObject().remove("password");
            if (password != null) passwords.put(id(user), password.getAsString());
        }
    }

    JsonArray countries() {
        return seed.getAsJsonArray("countries");
    }

    JsonObject register(Map<String, String> form) {
        for (String key : new String[]{"name", "email", "password"}) {
            if (isEmpty(form.get(key))) throw new Refused(422, "The " + key + " field is required.");
        }
        if (findUser(form.get("email")) != null) throw new Refused(422, "The email has already been taken.");
        int id = 0;
        for (JsonElement user : users) id = Math.max(id, id(user));
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        for (String key : new String[]{"name", "email", "phone", "gender", "country", "organization"}) {
            user.addProperty(key, form.get(key));
        }
        user.addProperty("type", "1");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        user.addProperty("created_at", now);
        user.addProperty("updated_at", now);
        users.add(user);
        passwords.put(id + 1, form.get("password"));
        return signIn(user, form.get("token"));
    }

    JsonObject login(Map<String, String> form) {
        JsonObject user = findUser(form.get("email"));
        String password = user == null ? null : passwords.get(id(user));
        if (password == null || !password.equals(form.get("password"))) {
            throw new Refused(401, "These credentials do not match our records.");
        }
        return signIn(user, form.get("token"));
    }

    String forgotPassword(String email) {
        if (findUser(email) == null) throw new Refused(404, "We can't find a user with that e-mail address.");
        return "We have e-mailed your password reset link!";
    }

    // Guests read About without a token, but a token that is sent must be valid.
    JsonArray about(String token) {
        if (!token.isEmpty()) user(token);
        JsonArray about = new JsonArray();
        about.add(seed.get("about"));
        return about;
    }

    /**
     * The sessions of a day with their speakers filled in; user_registered is set per course and
     * on a session when the caller registered for one of its courses.
     */
    JsonArray agenda(String token, int day) {
        Set<Integer> mine = registrations.getOrDefault(id(user(token)), Collections.<Integer>emptySet());
        JsonArray agenda = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("sessions")) {
            if (!element.getAsJsonObject().get("day_num").getAsString().equals(String.valueOf(day))) continue;
            JsonObject session = element.getAsJsonObject().deepCopy();
            addSpeakers(session);
            if (!session.has("courses")) session.add("courses", new JsonArray());
            boolean registered = false;
            for (JsonElement course : session.getAsJsonArray("courses")) {
                boolean mineToo = mine.contains(id(course));
                course.getAsJsonObject().addProperty("user_registered", mineToo);
                addSpeakers(course.getAsJsonObject());
                registered |= mineToo;
            }
            session.addProperty("user_registered", registered);
            agenda.add(session);
        }
        return agenda;
    }

    String registerCourse(String token, int courseId) {
        JsonObject user = user(token);
        for (JsonElement session : seed.getAsJsonArray("sessions")) {
            JsonArray courses = session.getAsJsonObject().getAsJsonArray("courses");
            if (courses == null) continue;
            for (JsonElement course : courses) {
                if (id(course) != courseId) continue;
                registrations.computeIfAbsent(id(user), k -> new HashSet<>()).add(courseId);
                return "You are registered for " + course.getAsJsonObject().get("title").getAsString() + ".";
            }
        }
        throw new Refused(404, "No such course.");
    }

    String checkQrCode(String token, String code) {
        JsonObject user = user(token);
        for (JsonElement known : seed.getAsJsonArray("qr_codes")) {
            if (known.getAsString().equals(code)) {
                return "Welcome " + user.get("name").getAsString() + ", your attendance is recorded.";
            }
        }
        throw new Refused(422, "This QR code is not valid.");
    }

    String storeFcmToken(String token, String fcmToken) {
        fcmTokens.put(id(user(token)), fcmToken);
        return "Token saved.";
    }

    JsonArray attendees(String token) {
        user(token);
        return users;
    }

    JsonArray notifications(String token) {
        user(token);
        return seed.getAsJsonArray("notifications");
    }

    JsonArray resources(String token, int type) {
        user(token);
        JsonArray resources = new JsonArray();
        for (JsonElement resource : seed.getAsJsonArray("resources")) {
            if (resource.getAsJsonObject().get("category_type").getAsInt() == type) resources.add(resource);
        }
        return resources;
    }

    /**
     * One page of a list, with the last page (1 for an empty list).
     */
    static JsonObject page(JsonArray all, int page) {
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
            data.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("current_page", page);
        answer.addProperty("last_page", lastPage);
        return answer;
    }

    private JsonObject user(String token) {
        JsonObject user = tokens.get(token);
        if (user == null) throw new Refused(401, "Unauthenticated.");
        return user;
    }

    private JsonObject findUser(String email) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // A fresh random token on every sign-in; the Firebase token sent with it is kept for the user.
    private JsonObject signIn(JsonObject user, String fcmToken) {
        String token = new BigInteger(160, random).toString(16);
        tokens.put(token, user);
        if (fcmToken != null) fcmTokens.put(id(user), fcmToken);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", user);
        return data;
    }

    // Seed objects name their speakers by id; the answer carries the speakers with their pivot.
    private void addSpeakers(JsonObject owner) {
        JsonArray speakers = new JsonArray();
        JsonArray ids = owner.getAsJsonArray("speakers");
        if (ids != null) {
            for (JsonElement id : ids) {
                for (JsonElement known : seed.getAsJsonArray("speakers")) {
                    if (id(known) != id.getAsInt()) continue;
                    JsonObject speaker = known.getAsJsonObject().deepCopy();
                    JsonObject pivot = new JsonObject();
                    pivot.addProperty("obj_id", String.valueOf(id(owner)));
                    pivot.addProperty("speaker_id", String.valueOf(id(known)));
                    speaker.add("pivot", pivot);
                    speakers.add(speaker);
                }
            }
        }
        owner.add("speakers", speakers);
    }

    private static int id(JsonElement element) {
        return element.getAsJsonObject().get("id").getAsInt();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * A refused request: its status and the message sent back as {"message": ...}.
     */
    static class Refused extends RuntimeException {

        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
