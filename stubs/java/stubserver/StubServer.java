// Stand-in backend for the app's Explorer, Terra and contact-sync APIs and the SSO login: one HTTP
// server on the loopback address, with in-memory state seeded from stubs/server-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes /explorer/ (ApiService), /terra/ (ExtendedApiService), /activecampaign/ and /admin/api.php
 * (ContactSyncService) and /sso/ (the OIDC implicit flow of SSOActivity). Every answer is computed
 * from the request and the state; writes change what later reads return. Requests are handled one
 * at a time on the server's dispatcher thread.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)\\}");
    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Part> uploads = new HashMap<>();
    private HttpServer server;

    private static final class Session {
        final JsonObject student;
        final String externalDevice;
        String deviceId;

        Session(JsonObject student, String externalDevice) {
            this.student = student;
            this.externalDevice = externalDevice;
        }
    }

    private static final class Http extends RuntimeException {
        final int code;

        Http(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Part {
        final String fileName;
        final String type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: verb, path below the API root, query, headers and body. */
    private static final class Req {
        final HttpExchange ex;
        final String method;
        final String root;
        final String[] seg;
        final Map<String, String> q;
        final byte[] body;
        final List<String> args = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            List<String> parts = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    parts.add(decode(s));
                }
            }
            root = parts.isEmpty() ? "" : parts.remove(0);
            seg = parts.toArray(new String[0]);
            q = form(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
        }

        /** Matches the verb and a path pattern in which * stands for one segment, kept in args. */
        boolean is(String verb, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(verb) || p.length != seg.length) {
                return false;
            }
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) {
                    args.add(seg[i]);
                } else if (!p[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        String h(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        int qInt(String name, int fallback) {
            try {
                return q.get(name) == null || q.get(name).isEmpty() ? fallback : Integer.parseInt(q.get(name));
            } catch (NumberFormatException e) {
                throw new Http(400, "Query " + name + " is not a number");
            }
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Http(400, "Body is not JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Http(400, "Body must be a JSON object");
            }
            return e.getAsJsonObject();
        }

        /** The parts of a multipart/form-data body, by name. */
        Map<String, Part> multipart() {
            String type = h("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (!m.find()) {
                throw new Http(400, "Multipart body expected");
            }
            Map<String, Part> parts = new HashMap<>();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + m.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                        ctype.find() ? ctype.group(1).trim() : "text/plain", content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }
    }

    public StubServer(JsonObject db) {
        this.db = db;
        for (JsonObject student : objects(db.getAsJsonArray("students"))) {
            for (JsonElement token : arr(student, "tokens")) {
                sessions.put(token.getAsString(), new Session(student, null));
            }
        }
        // Photos the seed's support issues show, as base64 PNG by attachment key.
        for (Map.Entry<String, JsonElement> seed : db.getAsJsonObject("support_attachments").entrySet()) {
            uploads.put(seed.getKey(), new Part(seed.getKey() + ".png", "image/png", Base64.getDecoder().decode(seed.getValue().getAsString())));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in backend on http://localhost:" + s.port() + "/ (explorer/, terra/, activecampaign/, sso/)");
    }

    /** Loads the data file (system property stubserver.data, else stubs/server-data.json) and listens on loopback. */
    public static StubServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.data", "stubs/server-data.json"))), StandardCharsets.UTF_8);
        Matcher m = DAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(m.group(1))).toString());
        }
        m.appendTail(sb);
        StubServer s = new StubServer(JsonParser.parseString(sb.toString()).getAsJsonObject());
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Listens again on the same address after stop(), with the state it had: a backend that was unreachable for a while. */
    public void restart() throws IOException {
        server = HttpServer.create(server.getAddress(), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---------------------------------------------------------------- router

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Object out;
            switch (r.root) {
                case "explorer":
                    out = explorer(r);
                    break;
                case "terra":
                    out = terra(r);
                    break;
                case "activecampaign":
                case "admin":
                    out = contactSync(r);
                    break;
                case "sso":
                    sso(r);
                    return;
                default:
                    throw new Http(404, "No API under /" + r.root);
            }
            if (out instanceof Part) {
                send(ex, 200, ((Part) out).type, ((Part) out).data);
            } else if (out == null) {
                send(ex, 204, null, null);
            } else {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Http e) {
            send(ex, e.code, "application/json; charset=utf-8", GSON.toJson(obj("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object explorer(Req r) {
        if (r.is("GET", "support/attachments/*")) {
            return need(uploads.get(r.arg(0)));
        }
        if (!str(db.getAsJsonObject("clients"), "explorer_token").equals(r.h("clientToken"))) {
            throw new Http(401, "Unknown clientToken");
        }
        if (r.is("GET", "login") || r.is("GET", "login/external")) {
            return login(r, r.seg.length == 2);
        }
        Session s = sessions.get(r.h("accessToken"));
        if (s == null) {
            throw new Http(401, "Unknown or expired accessToken");
        }
        switch (r.seg.length == 0 ? "" : r.seg[0]) {
            case "logout":
                return logout(r);
            case "user":
                return user(r, s);
            case "devices":
                return devices(r, s);
            case "timetable":
                return r.seg.length > 1 && r.seg[1].equals("subscriptions") ? subscriptions(r, s) : timetable(r, s);
            case "presence":
                return presence(r, s);
            case "absence":
                return absence(r, s);
            case "studyprogress":
                return studyProgress(r, s);
            case "studyresults":
                return results(r, s);
            case "events":
                return events(r);
            case "news":
                return news(r);
            case "staffmembers":
                return staff(r);
            case "classrooms":
                return classrooms(r);
            case "exam_registration":
                return examRegistration(r, s);
            case "contacts":
                return get(r, "contacts", db.getAsJsonArray("contacts"));
            case "attendance":
                return get(r, "attendance", need(s.student.get("attendance")));
            case "support":
                return support(r, s);
            case "content":
                return dynamicContent(r);
            default:
                throw noRoute(r);
        }
    }

    private Object terra(Req r) {
        if (!str(db.getAsJsonObject("clients"), "terra_token").equals(r.h("clientToken"))) {
            throw new Http(401, "Unknown clientToken");
        }
        switch (r.seg.length == 0 ? "" : r.seg[0]) {
            case "config":
                if (!r.is("GET", "config/app")) {
                    throw noRoute(r);
                }
                if (!"android".equals(r.q.get("os"))) {
                    throw new Http(400, "Only os=android is served");
                }
                return db.get("config");
            case "content":
                if (r.is("GET", "content")) {
                    return need(db.getAsJsonObject("content").get(String.valueOf(r.qInt("category", -1))));
                }
                return dynamicContent(r);
            case "messages":
                return messages(r);
            case "talent":
                return talent(r);
            case "surveys":
                return surveys(r);
            case "space-registrations":
            case "spaces":
                return spaces(r);
            default:
                throw noRoute(r);
        }
    }

    // ---------------------------------------------------------------- Explorer: accounts

    private Object login(Req r, boolean external) {
        String auth = r.h("Authorization");
        JsonObject student = null;
        String device = null;
        if (auth != null && auth.startsWith("Basic ")) {
            String[] up;
            try {
                up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            } catch (IllegalArgumentException e) {
                throw new Http(401, "Malformed Basic credentials");
            }
            for (JsonObject st : objects(db.getAsJsonArray("students"))) {
                if (!external && up.length == 2 && str(st, "username").equals(up[0]) && str(st, "password").equals(up[1])) {
                    student = st;
                }
                for (JsonObject d : objects(arr(st, "external_devices"))) {
                    if (external && up.length == 2 && str(d, "security_token").equals(up[1])
                            && (str(d, "name").equals(up[0]) || str(st, "username").equals(up[0]))) {
                        student = st;
                        device = str(d, "id");
                    }
                }
            }
        } else if (external && auth != null && auth.startsWith("Bearer ") && sessions.containsKey(auth.substring(7).trim())) {
            student = sessions.get(auth.substring(7).trim()).student;
        }
        if (student == null) {
            throw new Http(401, "Wrong username or password");
        }
        return obj("user_id", student.get("user_id"), "status", "ok", "type", device != null ? "external" : "student", "message", "",
                "access_token", issueToken(student, device), "study", student.get("study"), "domain", student.get("domain"),
                "visibility", arr(student, "visibility"));
    }

    private String issueToken(JsonObject student, String device) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(student, device));
        return token;
    }

    private Object logout(Req r) {
        if (!r.is("GET", "logout") && !r.is("GET", "logout/external")) {
            throw noRoute(r);
        }
        sessions.remove(r.h("accessToken"));
        return null;
    }

    private Object user(Req r, Session s) {
        JsonObject st = s.student;
        if (r.is("GET", "user")) {
            return need(st.get("student_card"));
        }
        if (r.is("GET", "user/info")) {
            return obj("student_number", st.get("student_number"), "username", st.get("username"), "visibility", arr(st, "visibility"));
        }
        if (r.is("GET", "user/cards/library_card")) {
            return need(st.get("library_cards"));
        }
        String second = r.seg.length > 1 ? r.seg[1] : "";
        if (second.equals("notifications")) {
            return notifications(r, st);
        }
        if (second.equals("device") && r.seg.length > 2 && r.seg[2].equals("notifications")) {
            return notificationSettings(r, st);
        }
        if (second.equals("external_access")) {
            return externalAccess(r, s);
        }
        throw noRoute(r);
    }

    private Object notifications(Req r, JsonObject st) {
        JsonArray all = arr(st, "notifications");
        if (r.is("GET", "user/notifications")) {
            return page(sorted(all, "trigger_date", true), r);
        }
        if (r.is("PUT", "user/notifications/*")) {
            JsonElement read = r.jsonObject().get("read");
            if (read == null || !read.isJsonPrimitive()) {
                throw new Http(400, "Body needs read");
            }
            need(find(all, "id", r.arg(0))).addProperty("read", read.getAsBoolean());
            return null;
        }
        if (r.is("DELETE", "user/notifications/*")) {
            all.remove(need(find(all, "id", r.arg(0))));
            return null;
        }
        throw noRoute(r);
    }

    private Object notificationSettings(Req r, JsonObject st) {
        JsonArray all = arr(st, "notification_settings");
        if (r.is("GET", "user/device/notifications")) {
            return all;
        }
        if (r.is("PUT", "user/device/notifications/*")) {
            String enabled = r.q.get("enabled");
            if (enabled == null) {
                throw new Http(400, "Query enabled is missing");
            }
            need(find(all, "type_id", r.arg(0))).addProperty("enabled", Boolean.parseBoolean(enabled));
            return null;
        }
        throw noRoute(r);
    }

    private Object externalAccess(Req r, Session s) {
        JsonArray all = arr(s.student, "external_devices");
        if (r.is("GET", "user/external_access")) {
            JsonArray out = new JsonArray();
            for (JsonObject d : objects(all)) {
                JsonObject copy = d.deepCopy();
                copy.remove("security_token");
                out.add(copy);
            }
            return out;
        }
        if (s.externalDevice != null) {
            throw new Http(403, "An external account cannot manage external access");
        }
        if (r.is("POST", "user/external_access")) {
            JsonObject device = obj("id", nextId(all), "name", requireText(r.jsonObject(), "name"),
                    "security_token", String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000)));
            all.add(device);
            return obj("security_token", device.get("security_token"), "name", device.get("name"));
        }
        if (r.is("PUT", "user/external_access/*")) {
            need(find(all, "id", r.arg(0))).addProperty("name", requireText(r.jsonObject(), "name"));
            return null;
        }
        if (r.is("DELETE", "user/external_access/*")) {
            all.remove(need(find(all, "id", r.arg(0))));
            sessions.values().removeIf(other -> r.arg(0).equals(other.externalDevice) && other.student == s.student);
            return null;
        }
        throw noRoute(r);
    }

    private Object devices(Req r, Session s) {
        JsonArray all = arr(s.student, "devices");
        JsonObject device;
        if (r.is("POST", "devices")) {
            device = null;
        } else if (r.is("PUT", "devices/current")) {
            device = s.deviceId == null ? null : find(all, "id", s.deviceId);
        } else {
            throw noRoute(r);
        }
        JsonElement token = r.jsonObject().get("token");
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", nextId(all));
            device.addProperty("type", "Android");
            all.add(device);
        }
        device.addProperty("token", token == null || token.isJsonNull() ? "" : token.getAsString());
        s.deviceId = str(device, "id");
        return device;
    }

    // ---------------------------------------------------------------- Explorer: timetable

    private Object timetable(Req r, Session s) {
        if (r.is("GET", "timetable")) {
            Instant from = instant(r.q.get("start_date"));
            Instant until = instant(r.q.get("end_date"));
            JsonArray events = new JsonArray();
            for (JsonObject sub : objects(arr(s.student, "subscriptions"))) {
                JsonObject tt = find(db.getAsJsonArray("timetables"), "id", str(sub, "id"));
                if (tt == null || !sub.get("enabled").getAsBoolean()) {
                    continue;
                }
                List<String> options = values(arr(sub, "enabled_timetable_options"), "id");
                List<String> off = new ArrayList<>();
                for (JsonObject child : objects(arr(sub, "child_subscriptions"))) {
                    if (child.has("enabled") && !child.get("enabled").getAsBoolean()) {
                        off.add(str(child, "id"));
                    }
                }
                for (JsonObject ev : objects(arr(tt, "events"))) {
                    Instant start = instant(str(ev, "start_date"));
                    boolean inOptions = !off.contains(str(ev, "option")) && (options.isEmpty() || options.contains(str(ev, "option")));
                    if (inOptions && (from == null || !start.isBefore(from)) && (until == null || start.isBefore(until))) {
                        JsonObject copy = ev.deepCopy();
                        copy.addProperty("start_time", str(ev, "start_date").substring(11, 16));
                        copy.addProperty("end_time", str(ev, "end_date").substring(11, 16));
                        events.add(copy);
                    }
                }
            }
            JsonArray out = sorted(events, "start_date", false);
            int limit = r.qInt("limit", 0);
            return limit > 0 ? slice(out, 0, limit) : out;
        }
        if (r.is("GET", "timetable/search")) {
            String type = r.q.get("type");
            String query = r.q.get("query") == null ? "" : r.q.get("query").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject tt : objects(db.getAsJsonArray("timetables"))) {
                if ((type == null || type.isEmpty() || type.equals(str(tt, "type"))) && str(tt, "name").toLowerCase().contains(query)) {
                    out.add(searchResult(tt));
                }
            }
            int limit = r.qInt("limit", 0);
            return limit > 0 ? slice(out, 0, limit) : out;
        }
        if (r.is("POST", "timetable/options")) {
            return arr(timetableById(r.jsonObject().get("timetable_id")), "options");
        }
        if (r.is("POST", "timetable/wizard/step")) {
            JsonElement query = r.jsonObject().get("query");
            JsonObject step = need(db.getAsJsonObject("wizard").getAsJsonObject(query == null || query.isJsonNull() ? "" : query.getAsString()));
            JsonObject item = obj("title", step.get("title"), "options", step.get("options"));
            if (step.has("results")) {
                JsonArray results = new JsonArray();
                for (JsonElement id : step.getAsJsonArray("results")) {
                    results.add(searchResult(timetableById(id)));
                }
                item.add("results", results);
            }
            JsonArray out = new JsonArray();
            out.add(item);
            return out;
        }
        throw noRoute(r);
    }

    private JsonObject timetableById(JsonElement id) {
        if (id == null || id.isJsonNull()) {
            throw new Http(400, "timetable_id is missing");
        }
        return need(find(db.getAsJsonArray("timetables"), "id", id.getAsString()));
    }

    private JsonObject searchResult(JsonObject tt) {
        return obj("id", tt.get("id"), "name", tt.get("name"), "has_timetable_options", arr(tt, "options").size() > 0);
    }

    private Object subscriptions(Req r, Session s) {
        JsonArray all = arr(s.student, "subscriptions");
        if (r.is("GET", "timetable/subscriptions")) {
            return all;
        }
        if (r.is("POST", "timetable/subscriptions")) {
            JsonObject body = r.jsonObject();
            JsonObject tt = timetableById(body.get("timetable_id"));
            JsonObject sub = find(all, "id", str(tt, "id"));
            if (sub == null) {
                sub = obj("id", tt.get("id"), "name", tt.get("name"), "enabled", true, "removable", true, "enabled_timetable_options", new JsonArray(), "child_subscriptions", new JsonArray());
                all.add(sub);
            }
            if (body.has("timetable_options")) {
                JsonArray options = new JsonArray();
                for (JsonElement id : body.getAsJsonArray("timetable_options")) {
                    options.add(need(find(arr(tt, "options"), "id", id.getAsString())));
                }
                sub.add("enabled_timetable_options", options);
            }
            return null;
        }
        if (r.is("DELETE", "timetable/subscriptions/*")) {
            JsonObject sub = need(find(all, "id", r.arg(0)));
            if (sub.has("removable") && !sub.get("removable").getAsBoolean()) {
                throw new Http(403, "This subscription cannot be removed");
            }
            all.remove(sub);
            return null;
        }
        if (r.is("PUT", "timetable/subscriptions/*/children/*")) {
            JsonObject sub = need(find(all, "id", r.arg(0)));
            JsonObject child = find(arr(sub, "child_subscriptions"), "id", r.arg(1));
            if (child == null) {
                child = need(find(arr(timetableById(sub.get("id")), "options"), "id", r.arg(1))).deepCopy();
                arr(sub, "child_subscriptions").add(child);
            }
            child.addProperty("enabled", r.qInt("enabled", -1) == 1);
            return null;
        }
        throw noRoute(r);
    }

    // ---------------------------------------------------------------- Explorer: study

    private Object studyProgress(Req r, Session s) {
        if (r.is("GET", "studyprogress")) {
            return arr(s.student, "study_progress");
        }
        if (r.is("GET", "studyprogress/*")) {
            JsonObject program = need(s.student.getAsJsonObject("study_programs") == null ? null
                    : s.student.getAsJsonObject("study_programs").getAsJsonObject(r.arg(0))).deepCopy();
            String specialization = r.h("specialization");
            for (JsonObject component : objects(arr(program, "components"))) {
                JsonArray courses = new JsonArray();
                for (JsonObject course : objects(arr(component, "courses"))) {
                    String own = str(course, "specialization");
                    if (specialization == null || specialization.isEmpty() || own.isEmpty() || own.equals(specialization)) {
                        courses.add(course);
                    }
                }
                component.add("courses", courses);
            }
            return program;
        }
        throw noRoute(r);
    }

    private Object results(Req r, Session s) {
        if (!r.is("GET", "studyresults")) {
            throw noRoute(r);
        }
        String type = r.q.get("type");
        JsonArray out = new JsonArray();
        for (JsonObject result : objects(sorted(arr(s.student, "results"), "mutation_date", true))) {
            if (type == null || type.isEmpty() || type.equals("all") || type.equals(str(result, "result_type"))) {
                out.add(result);
            }
        }
        int limit = r.qInt("limit", 0);
        return limit > 0 ? slice(out, 0, limit) : out;
    }

    private Object examRegistration(Req r, Session s) {
        JsonArray mine = arr(s.student, "exam_registrations");
        Instant now = Instant.now();
        if (r.is("GET", "exam_registration")) {
            String type = r.q.get("type");
            JsonArray out = new JsonArray();
            for (JsonObject exam : objects(db.getAsJsonArray("exams"))) {
                boolean registered = mine.contains(exam.get("id"));
                boolean open = !now.isBefore(instant(str(exam, "start_date_registration"))) && now.isBefore(instant(str(exam, "end_date_registration")));
                JsonObject copy = exam.deepCopy();
                copy.add("status", obj("code", registered ? 3 : open ? 2 : 1, "name", registered ? "registered" : open ? "open" : "closed"));
                copy.addProperty("reason", registered || open ? "" : now.isBefore(instant(str(exam, "start_date_registration")))
                        ? "Registration has not opened yet" : "Registration period has ended");
                if (type == null || (type.equals("my_reg") && registered) || (type.equals("within_registration_period") && open && !registered)) {
                    out.add(copy);
                }
            }
            return out;
        }
        boolean register = r.is("POST", "exam_registration");
        if (!register && !r.is("DELETE", "exam_registration")) {
            throw noRoute(r);
        }
        JsonElement body = r.json();
        if (!body.isJsonArray()) {
            throw new Http(400, "Body must be an array of {id}");
        }
        for (JsonElement item : body.getAsJsonArray()) {
            JsonObject exam = need(find(db.getAsJsonArray("exams"), "id", str(item.getAsJsonObject(), "id")));
            if (register) {
                if (now.isBefore(instant(str(exam, "start_date_registration"))) || !now.isBefore(instant(str(exam, "end_date_registration")))) {
                    throw new Http(400, "Registration for " + str(exam, "name") + " is closed");
                }
                if (!mine.contains(exam.get("id"))) {
                    mine.add(exam.get("id"));
                }
            } else {
                if (!mine.contains(exam.get("id"))) {
                    throw new Http(404, "Not registered for " + str(exam, "name"));
                }
                if (!exam.get("deregistrationable").getAsBoolean()) {
                    throw new Http(400, "Deregistration for " + str(exam, "name") + " is not allowed");
                }
                mine.remove(exam.get("id"));
            }
        }
        return null;
    }

    private Object absence(Req r, Session s) {
        JsonArray all = arr(s.student, "absence_reports");
        // The Allow header tells the app whether this student may report absence; a student with
        // "absence_allowed": false may only read.
        boolean allowed = !s.student.has("absence_allowed") || s.student.get("absence_allowed").getAsBoolean();
        r.ex.getResponseHeaders().set("Allow", allowed ? "GET, POST" : "GET");
        if (r.is("GET", "absence")) {
            Instant since = instant(r.q.get("date"));
            JsonArray out = new JsonArray();
            for (JsonObject report : objects(sorted(all, "start_date", true))) {
                if (since == null || !instant(str(report, "end_date")).isBefore(since)) {
                    out.add(report);
                }
            }
            return out;
        }
        if (r.is("POST", "absence")) {
            if (!allowed) {
                throw new Http(403, "Reporting absence is not allowed");
            }
            all.add(obj("description", requireText(r.jsonObject(), "description"), "present", false, "allowed", true,
                    "reported_by", s.student.get("username"), "start_date", iso(Instant.now()), "end_date", iso(endOfToday().minusSeconds(1))));
            return null;
        }
        throw noRoute(r);
    }

    private Object presence(Req r, Session s) {
        JsonArray all = arr(s.student, "presences");
        if (r.is("POST", "presence")) {
            JsonObject body = r.jsonObject();
            String object = requireText(body, "object_id");
            boolean event = "event".equals(str(body, "type"));
            boolean known = !event && find(db.getAsJsonArray("rooms"), "id", object) != null;
            for (JsonObject tt : objects(db.getAsJsonArray("timetables"))) {
                known |= event && find(arr(tt, "events"), "id", object) != null;
            }
            if (!known) {
                throw new Http(404, "No " + (event ? "event" : "room") + " " + object);
            }
            JsonObject presence = obj("id", "presence-" + nextId(all), "object_id", object, "type", event ? "event" : "room", "start", iso(Instant.now()));
            all.add(presence);
            return obj("id", presence.get("id"));
        }
        if (r.is("PATCH", "presence/*")) {
            need(find(all, "id", r.arg(0))).addProperty("end", iso(Instant.now()));
            return null;
        }
        throw noRoute(r);
    }

    // ---------------------------------------------------------------- Explorer: shared information

    private Object news(Req r) {
        return get(r, "news", page(sorted(db.getAsJsonArray("news"), "date_published", true), r));
    }

    private Object events(Req r) {
        if (!r.is("GET", "events")) {
            throw noRoute(r);
        }
        String status = r.q.get("status");
        String categories = r.q.get("categories");
        Instant now = Instant.now();
        JsonArray out = new JsonArray();
        for (JsonObject ev : objects(sorted(db.getAsJsonArray("events"), "event_start_date", false))) {
            boolean past = instant(str(ev, "event_end_date")).isBefore(now);
            boolean statusOk = status == null || status.isEmpty() || (status.equals("registered") && ev.get("is_registered").getAsBoolean())
                    || (status.equals("upcoming") && !past) || (status.equals("past") && past);
            if (statusOk && (categories == null || categories.isEmpty() || ("," + categories + ",").contains("," + str(ev, "type") + ","))) {
                out.add(ev);
            }
        }
        return page(out, r);
    }

    private Object staff(Req r) {
        JsonArray all = sorted(db.getAsJsonArray("staff"), "last_name", false);
        if (r.is("GET", "staffmembers")) {
            return all;
        }
        if (r.is("GET", "staffmembers/absence")) {
            Instant now = Instant.now();
            JsonArray out = new JsonArray();
            for (JsonObject member : objects(all)) {
                JsonElement status = member.get("status");
                if (status != null && status.isJsonObject() && !now.isBefore(instant(str(status.getAsJsonObject(), "start_date")))
                        && now.isBefore(instant(str(status.getAsJsonObject(), "end_date")))) {
                    out.add(member);
                }
            }
            return out;
        }
        throw noRoute(r);
    }

    private Object classrooms(Req r) {
        JsonArray rooms = db.getAsJsonArray("rooms");
        if (r.is("GET", "classrooms/search")) {
            String name = r.q.get("name") == null ? "" : r.q.get("name").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonObject room : objects(sorted(rooms, "name", false))) {
                if (str(room, "name").toLowerCase().contains(name)) {
                    out.add(obj("id", room.get("id"), "name", room.get("name")));
                }
            }
            return out;
        }
        if (r.is("GET", "classrooms/*")) {
            JsonObject room = need(find(rooms, "id", r.arg(0)));
            Instant now = Instant.now();
            JsonObject current = null;
            JsonObject next = null;
            for (JsonObject res : objects(sorted(arr(room, "reservations"), "from", false))) {
                if (!now.isBefore(instant(str(res, "from"))) && now.isBefore(instant(str(res, "until")))) {
                    current = res;
                } else if (next == null && now.isBefore(instant(str(res, "from")))) {
                    next = res;
                }
            }
            JsonObject details = obj("name", room.get("name"), "capacity", room.get("capacity"));
            if (current != null) {
                details.add("status", locationStatus("UNAVAILABLE", str(current, "from"), str(current, "until")));
            } else {
                boolean soon = next != null && instant(str(next, "from")).isBefore(now.plus(30, ChronoUnit.MINUTES));
                details.add("status", locationStatus(soon ? "POSSIBLY_AVAILABLE" : "AVAILABLE", iso(now),
                        next != null ? str(next, "from") : iso(endOfToday())));
            }
            // The status after the current one: free from the end of the reservation until the next one,
            // or, while free, the next reservation.
            details.add("next_status", current != null ? locationStatus("AVAILABLE", str(current, "until"), next != null ? str(next, "from") : iso(endOfToday()))
                    : next == null ? JsonNull.INSTANCE : locationStatus("UNAVAILABLE", str(next, "from"), str(next, "until")));
            return details;
        }
        throw noRoute(r);
    }

    private static JsonObject locationStatus(String availability, String from, String until) {
        return obj("name", availability, "from", from, "until", until);
    }

    private Object support(Req r, Session s) {
        JsonArray issues = arr(s.student, "support_issues");
        if (r.is("GET", "support/categories")) {
            return db.getAsJsonArray("support_categories");
        }
        if (r.is("GET", "support/issues")) {
            return sorted(issues, "created_at", true);
        }
        if (r.is("POST", "support/issues")) {
            Map<String, Part> parts = r.multipart();
            for (String name : new String[]{"title", "description", "category_id"}) {
                if (parts.get(name) == null || parts.get(name).text().trim().isEmpty()) {
                    throw new Http(400, "Part " + name + " is missing");
                }
            }
            if (find(db.getAsJsonArray("support_categories"), "id", parts.get("category_id").text()) == null) {
                throw new Http(400, "Unknown category_id");
            }
            JsonObject issue = obj("id", nextId(issues), "title", parts.get("title").text(), "description", parts.get("description").text(),
                    "category_id", parts.get("category_id").text(), "created_at", iso(Instant.now()), "status", "open");
            JsonArray attachments = new JsonArray();
            Part file = parts.get("attachments");
            if (file != null && file.data.length > 0) {
                String key = String.valueOf(uploads.size() + 1);
                uploads.put(key, file);
                attachments.add("{base}/explorer/support/attachments/" + key);
            }
            issue.add("attachments", attachments);
            issues.add(issue);
            return null;
        }
        throw noRoute(r);
    }

    /** content/dynamic on both APIs: the page named by pageId, or the configured root page. */
    private Object dynamicContent(Req r) {
        if (!r.is("GET", "content/dynamic")) {
            throw noRoute(r);
        }
        String page = r.q.get("pageId");
        if (page == null || page.isEmpty()) {
            for (JsonObject module : objects(find(db.getAsJsonObject("config").getAsJsonArray("modules"), "name", "menu").getAsJsonArray("modules"))) {
                if (module.has("attributes") && module.getAsJsonObject("attributes").has("root_page_id")) {
                    page = str(module.getAsJsonObject("attributes"), "root_page_id");
                }
            }
        }
        return need(db.getAsJsonObject("dynamic_content").get(String.valueOf(page)));
    }

    // ---------------------------------------------------------------- Terra

    private Object messages(Req r) {
        if (!r.is("GET", "messages")) {
            throw noRoute(r);
        }
        int type = r.qInt("type", -1);
        Instant now = Instant.now();
        for (JsonObject message : objects(db.getAsJsonArray("messages"))) {
            if (message.get("type").getAsInt() == type && !now.isBefore(instant(str(message, "start_date"))) && now.isBefore(instant(str(message, "end_date")))) {
                return message;
            }
        }
        return null;
    }

    private Object talent(Req r) {
        if (r.is("GET", "talent/profile/steps/*")) {
            return need(db.getAsJsonObject("talent_steps").get(r.arg(0)));
        }
        JsonObject st = byHash(r.h("talentHash"));
        if (r.is("POST", "talent/profile")) {
            st.add("talent_profile", r.jsonObject());
            return null;
        }
        if (r.is("DELETE", "talent/profile")) {
            need(st.remove("talent_profile"));
            return null;
        }
        if (r.is("GET", "talent/matches")) {
            JsonObject answers = need(st.getAsJsonObject("talent_profile")).getAsJsonObject("answers");
            List<String> chosen = new ArrayList<>();
            for (Map.Entry<String, JsonElement> answer : (answers == null ? new JsonObject() : answers).entrySet()) {
                for (JsonElement id : answer.getValue().isJsonArray() ? answer.getValue().getAsJsonArray() : single(answer.getValue())) {
                    if (id.isJsonPrimitive()) {
                        chosen.add(id.getAsString());
                    }
                }
            }
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject match : objects(db.getAsJsonArray("talent_matches"))) {
                int score = 0;
                for (JsonElement id : arr(match, "answer_ids")) {
                    score += chosen.contains(id.getAsString()) ? 1 : 0;
                }
                if (score > 0) {
                    JsonObject copy = match.deepCopy();
                    copy.addProperty("score", score);
                    copy.addProperty("matched_count", score);
                    copy.addProperty("contacted", arr(st, "talent_contacts").toString().contains("\"match_id\":" + match.get("id")));
                    matches.add(copy);
                }
            }
            matches.sort(Comparator.comparing((JsonObject m) -> m.get("score").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            matches.forEach(out::add);
            return out;
        }
        if (r.is("POST", "talent/matches/*")) {
            JsonObject match = need(find(db.getAsJsonArray("talent_matches"), "id", r.arg(0)));
            arr(st, "talent_contacts").add(obj("match_id", match.get("id"), "request", r.jsonObject()));
            return null;
        }
        throw noRoute(r);
    }

    private Object surveys(Req r) {
        if (r.is("GET", "surveys/*")) {
            return arr(need(find(db.getAsJsonArray("surveys"), "id", r.arg(0))), "questions");
        }
        JsonObject st = find(db.getAsJsonArray("students"), "student_number", r.h("studentNumber"));
        if (st == null) {
            throw new Http(401, "Unknown studentNumber");
        }
        JsonObject answered = st.getAsJsonObject("survey_answers");
        if (answered == null) {
            st.add("survey_answers", answered = new JsonObject());
        }
        if (r.is("GET", "surveys")) {
            Instant now = Instant.now();
            JsonArray out = new JsonArray();
            for (JsonObject survey : objects(db.getAsJsonArray("surveys"))) {
                if (!answered.has(str(survey, "id")) && !now.isBefore(instant(str(survey, "start_date"))) && now.isBefore(instant(str(survey, "end_date")))) {
                    JsonObject copy = survey.deepCopy();
                    copy.remove("questions");
                    out.add(copy);
                }
            }
            return out;
        }
        if (r.is("POST", "surveys/*/answers")) {
            JsonObject survey = need(find(db.getAsJsonArray("surveys"), "id", r.arg(0)));
            JsonArray answers = r.jsonObject().getAsJsonArray("answers");
            if (answers == null) {
                throw new Http(400, "Body needs answers");
            }
            for (JsonObject answer : objects(answers)) {
                if (find(arr(survey, "questions"), "id", str(answer, "question_id")) == null) {
                    throw new Http(400, "Unknown question_id " + str(answer, "question_id"));
                }
            }
            answered.add(r.arg(0), answers);
            return obj("status", "saved", "answers", answers.size());
        }
        throw noRoute(r);
    }

    private Object spaces(Req r) {
        JsonObject st = byHash(r.h("X-User-Id"));
        JsonArray mine = arr(st, "space_registrations");
        if (r.is("GET", "space-registrations")) {
            return mine;
        }
        if (r.is("POST", "space-registrations")) {
            JsonObject space = need(find(db.getAsJsonArray("spaces"), "id", requireText(r.jsonObject(), "space_id")));
            if (active(mine, space) != null) {
                throw new Http(400, "Already checked in at " + str(space, "title"));
            }
            int present = 0;
            int ids = 0;
            for (JsonObject other : objects(db.getAsJsonArray("students"))) {
                present += active(arr(other, "space_registrations"), space) != null ? 1 : 0;
                ids += arr(other, "space_registrations").size();
            }
            JsonObject copy = space.deepCopy();
            copy.remove("capacity");
            JsonObject registration = obj("id", ids + 1, "status", present < space.get("capacity").getAsInt() ? "APPROVED" : "DECLINED", "space", copy);
            mine.add(registration);
            return registration;
        }
        if (r.is("PUT", "spaces/*/registration")) {
            need(active(mine, need(find(db.getAsJsonArray("spaces"), "id", r.arg(0))))).addProperty("status", "EXPIRED");
            return null;
        }
        throw noRoute(r);
    }

    private static JsonObject active(JsonArray registrations, JsonObject space) {
        for (JsonObject reg : objects(registrations)) {
            if ("APPROVED".equals(str(reg, "status")) && str(reg.getAsJsonObject("space"), "id").equals(str(space, "id"))) {
                return reg;
            }
        }
        return null;
    }

    /** The student whose SHA-512 hex of student number plus Terra token is given (talentHash, X-User-Id). */
    private JsonObject byHash(String hash) {
        for (JsonObject st : objects(db.getAsJsonArray("students"))) {
            if (sha512Hex(str(st, "student_number") + str(db.getAsJsonObject("clients"), "terra_token")).equals(hash)) {
                return st;
            }
        }
        throw new Http(401, "Unknown user hash");
    }

    // ---------------------------------------------------------------- contact sync

    private Object contactSync(Req r) {
        if (!r.method.equals("POST") || r.seg.length == 0 || !r.seg[r.seg.length - 1].equals("api.php")) {
            throw noRoute(r);
        }
        if (!str(db.getAsJsonObject("clients"), "contact_sync_api_key").equals(r.q.get("api_key"))) {
            throw new Http(401, "Unknown api_key");
        }
        if (!"contact_sync".equals(r.q.get("api_action"))) {
            throw new Http(400, "Only api_action=contact_sync is served");
        }
        Map<String, String> fields = form(new String(r.body, StandardCharsets.UTF_8));
        if (fields.get("email") == null || !fields.get("email").contains("@")) {
            throw new Http(400, "A valid email is required");
        }
        JsonArray contacts = arr(db, "contact_sync");
        JsonObject contact = find(contacts, "email", fields.get("email"));
        boolean added = contact == null;
        if (added) {
            contacts.add(contact = obj("subscriber_id", contacts.size() + 1));
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            contact.addProperty(field.getKey(), field.getValue());
        }
        return obj("result_code", 1, "result_message", added ? "Contact added" : "Contact updated", "subscriber_id", contact.get("subscriber_id"));
    }

    // ---------------------------------------------------------------- SSO (OIDC implicit flow)

    private void sso(Req r) throws UnsupportedEncodingException {
        if (r.is("GET", "logout")) {
            send(r.ex, 200, "text/html; charset=utf-8", "<html><body>Signed out.</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = new LinkedHashMap<>(r.q);
        if (r.method.equals("POST")) {
            p.putAll(form(new String(r.body, StandardCharsets.UTF_8)));
        }
        JsonObject client = db.getAsJsonObject("sso");
        String problem = !str(client, "client_id").equals(p.get("client_id")) ? "unknown client_id"
                : !str(client, "redirect_uri").equals(p.get("redirect_uri")) ? "redirect_uri is not registered"
                : p.get("nonce") == null || p.get("nonce").isEmpty() ? "nonce is missing"
                : p.get("response_type") == null || !p.get("response_type").contains("id_token") ? "response_type must include id_token" : null;
        if (problem != null) {
            send(r.ex, 400, "text/html; charset=utf-8", ("<html><body>Sign-in request refused: " + problem + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject student = null;
        for (JsonObject st : objects(db.getAsJsonArray("students"))) {
            boolean byForm = r.method.equals("POST") && str(st, "username").equals(p.get("username")) && str(st, "password").equals(p.get("password"));
            // A GET with login_hint alone picks the student and signs them in without a password.
            // In OpenID Connect, login_hint is only a hint to the provider about who is signing
            // in, not a way to authenticate.
            if (byForm || (r.method.equals("GET") && str(st, "username").equals(p.get("login_hint")))) {
                student = st;
            }
        }
        if (student == null) {
            StringBuilder html = new StringBuilder("<html><body><form method=\"post\">");
            if (r.method.equals("POST")) {
                html.append("<p>Wrong username or password.</p>");
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("username") && !e.getKey().equals("password")) {
                    html.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"").append(escape(e.getValue())).append("\">");
                }
            }
            html.append("<input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>");
            send(r.ex, r.method.equals("POST") ? 401 : 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        long now = Instant.now().getEpochSecond();
        // The issuer is an http URL built from the Host header, and no at_hash claim is set even
        // though an access token is returned. OpenID Connect requires an https issuer, and in the
        // implicit flow it requires at_hash whenever an access token is issued with the ID token.
        JsonObject claims = obj("iss", "http://" + r.h("Host") + "/sso/", "sub", student.get("username"), "aud", p.get("client_id"),
                "nonce", p.get("nonce"), "iat", now, "exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The ID token is unsigned: alg is none and the third part is empty. In OpenID Connect's
        // implicit flow the ID token must be signed, and alg none is not allowed.
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
        // An access token is returned for every accepted response_type, including id_token alone.
        // In OpenID Connect, response_type=id_token returns only the ID token and no access token.
        String location = p.get("redirect_uri") + "#id_token=" + idToken + "&access_token=" + issueToken(student, null)
                + "&token_type=Bearer&expires_in=3600" + (p.get("state") == null ? "" : "&state=" + URLEncoder.encode(p.get("state"), "UTF-8"));
        r.ex.getResponseHeaders().set("Location", location);
        send(r.ex, 302, null, null);
    }

    // ---------------------------------------------------------------- helpers

    private static Http noRoute(Req r) {
        return new Http(404, "No route for " + r.method + " /" + r.root + "/" + String.join("/", r.seg));
    }

    private static JsonElement get(Req r, String path, JsonElement value) {
        if (!r.is("GET", path)) {
            throw noRoute(r);
        }
        return value;
    }

    private static <T> T need(T value) {
        if (value == null || value instanceof JsonNull) {
            throw new Http(404, "Not found");
        }
        return value;
    }

    /** A JSON object from key, value pairs; values that are not JSON already go through Gson. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static Instant endOfToday() {
        return LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant();
    }

    private static String requireText(JsonObject o, String key) {
        String value = str(o, key);
        if (value.trim().isEmpty()) {
            throw new Http(400, key + " is missing");
        }
        return value;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The array under key, created when absent, so writes land in the state. */
    private static JsonArray arr(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<String> values(JsonArray a, String key) {
        List<String> list = new ArrayList<>();
        for (JsonObject o : objects(a)) {
            list.add(str(o, key));
        }
        return list;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : objects(a)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static int nextId(JsonArray a) {
        int max = 0;
        for (JsonObject o : objects(a)) {
            Matcher m = Pattern.compile("(\\d+)$").matcher(str(o, "id"));
            max = Math.max(max, m.find() ? Integer.parseInt(m.group(1)) : 0);
        }
        return max + 1;
    }

    private static JsonArray sorted(JsonArray a, String key, boolean descending) {
        List<JsonObject> list = objects(a);
        Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> str(o, key));
        list.sort(descending ? order.reversed() : order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray slice(JsonArray a, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < a.size() && out.size() < count; i++) {
            out.add(a.get(i));
        }
        return out;
    }

    /** Pages by the index (offset) and count queries. */
    private static JsonArray page(JsonArray a, Req r) {
        return slice(a, r.qInt("index", 0), r.qInt("count", Integer.MAX_VALUE));
    }

    /** Epoch seconds or milliseconds, yyyy-MM-dd, or yyyy-MM-dd'T'HH:mm:ss'Z'; null when blank. */
    private static Instant instant(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            if (value.matches("\\d+")) {
                long n = Long.parseLong(value);
                return n > 100000000000L ? Instant.ofEpochMilli(n) : Instant.ofEpochSecond(n);
            }
            return value.length() == 10 ? LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant() : Instant.parse(value);
        } catch (RuntimeException e) {
            throw new Http(400, "Not a date: " + value);
        }
    }

    private static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String sha512Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Parses a query string or a form-encoded body. */
    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq).replace("+", " ")),
                            eq < 0 ? "" : decode(pair.substring(eq + 1).replace("+", " ")));
                }
            }
        }
        return map;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) {
        try {
            if (type != null) {
                ex.getResponseHeaders().set("Content-Type", type);
            }
            ex.sendResponseHeaders(code, body == null ? -1 : body.length);
            if (body != null) {
                ex.getResponseBody().write(body);
            }
        } catch (IOException e) {
            System.err.println("stub server: " + e);
        } finally {
            ex.close();
        }
    }
}
