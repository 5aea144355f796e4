// Stand-in for the app's API server (the real one can't be had): JDK HttpServer on localhost:8754, data from stubs/api-data.json.
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.logging.Logger;

public class ApiServer {
    static final String BASE = "http://localhost:8754/";
    static HttpServer server;
    static JsonObject data;
    // The server's own time zone, fixed at start: devices may be in other zones.
    static ZoneId zone;
    // Mediums, standards, subjects, choices, chapters by id, in file order.
    static final Map<String, JsonObject> byId = new LinkedHashMap<>();
    // Users and their current OTP by mobile number; kept across stop()/start().
    static final Map<String, JsonObject> users = new HashMap<>();
    static final Map<String, String> otps = new HashMap<>();
    static int nextUserId = 101;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        zone = ZoneId.systemDefault();
        data = JsonParser.parseString(Files.readString(Path.of("stubs/api-data.json"))).getAsJsonObject();
        byId.clear();
        index(data.get("Mediums"));
        server = HttpServer.create(new InetSocketAddress("localhost", 8754), 0);
        server.createContext("/EDUM01/", ApiServer::api);
        server.createContext("/files/", ApiServer::file);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("ApiServer listening on " + BASE);
    }

    static void index(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(ApiServer::index);
        if (e.isJsonObject()) e.getAsJsonObject().asMap().forEach((k, v) -> {
            if (k.endsWith("Id")) byId.put(v.getAsString(), e.getAsJsonObject());
            else index(v);
        });
    }

    // The plain fields of each item of byId[id][key] (of data if id is null); "...Url" ones as full URLs.
    static JsonArray list(String id, String key) {
        JsonObject o = id == null ? data : byId.get(id);
        JsonArray out = new JsonArray();
        if (o == null || !o.has(key)) return out;
        for (JsonElement e : o.getAsJsonArray(key)) {
            JsonObject item = new JsonObject();
            e.getAsJsonObject().asMap().forEach((k, v) -> {
                if (v.isJsonPrimitive()) item.addProperty(k, (k.endsWith("Url") ? BASE + "files/" : "") + v.getAsString());
            });
            out.add(item);
        }
        return out;
    }

    static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static JsonObject reply(boolean ok, String message) {
        return obj("ErrorCode", ok ? "0" : "1", "Status", ok ? "1" : "0", "Message", message);
    }

    static void api(HttpExchange ex) throws IOException {
        JsonObject r;
        try {
            JsonElement b = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            r = handle(ex.getRequestURI().getPath().substring(8), b.isJsonObject() ? b.getAsJsonObject() : new JsonObject());
        } catch (Exception e) {
            r = reply(false, "Bad request");
        }
        JsonObject json = r == null ? reply(false, "Not found") : r;
        send(ex, r == null ? 404 : 200, "application/json", json.toString().getBytes(UTF_8));
    }

    static JsonObject handle(String name, JsonObject b) throws Exception {
        Map<String, String> p = new HashMap<>();
        b.asMap().forEach((k, v) -> p.put(k, v.isJsonNull() ? null : v.getAsString()));
        String mobile = p.get("MobileNo"), key = p.get("MyKey"), p1 = p.get("Parm01"), p2 = p.get("Parm02"), p3 = p.get("Parm03");
        if (name.matches("Method(0[3-8]|10)") && !(p1 + "|" + p2 + "|" + p3 + "|" + p.get("Parm04")).equals(p.get("ParmCheck")))
            return reply(false, "Invalid ParmCheck");
        JsonObject r = reply(true, "Success");
        switch (name) {
        case "GeneralData" -> {
            LocalDate today = LocalDate.now(zone);
            if (!Arrays.asList(md5(today.minusDays(1)), md5(today), md5(today.plusDays(1))).contains(key))
                return reply(false, "Invalid key");
            JsonObject item = data.getAsJsonObject("General").deepCopy();
            item.addProperty("SerDate", today.toString());
            r.add("Items", one(item));
            r.add("CityList", data.get("Cities"));
        }
        case "CheckLogin" -> {
            if (!(mobile + "|" + p.get("MACAddress") + "|" + p.get("PKUserId")).equals(key))
                return reply(false, "Invalid key");
            JsonObject u = users.get(mobile);
            boolean isNew = u == null;
            if (isNew) users.put(mobile, u = obj("PKUserId", "" + nextUserId++, "MobileNo", mobile, "Name", "", "City", ""));
            String otp = String.valueOf(100000 + new SecureRandom().nextInt(900000));
            otps.put(mobile, otp);
            if (isNew) Logger.getLogger("ApiServer").info("OTP for " + mobile + ": " + otp);
            u.addProperty("IsOtpRequire", String.valueOf(isNew));
            u.addProperty("OTPNumber", isNew ? "" : otp);
            r.add("Items", one(u));
            r.addProperty("Token", UUID.randomUUID().toString());
        }
        case "UpdateUserData" -> {
            String id = p.get("PKUserId"), otp = p.get("OtpNo"), userName = p.get("Name"), city = p.get("City");
            if (!String.join("|", mobile, id, otp, userName, city).equals(key)) return reply(false, "Invalid key");
            JsonObject u = users.get(mobile);
            if (u == null || !u.get("PKUserId").getAsString().equals(id)) return reply(false, "Unknown user");
            if (!otps.get(mobile).equals(otp)) return reply(false, "Invalid OTP");
            u.addProperty("Name", userName);
            u.addProperty("City", city);
            u.addProperty("IsOtpRequire", "false");
            u.addProperty("OTPNumber", otp);
            r.add("Items", one(u));
        }
        case "NoticeBoard01" -> {
            r.add("AppDetails", list(null, "Slides"));
            r.add("Items", data.get("Notices"));
            r.add("Notification", data.get("Notifications"));
        }
        case "Method03" -> r.add("Items", list(null, "Mediums"));
        case "Method04" -> r.add("Items", list(p1, "Standards"));
        case "Method05" -> r.add("Items", list(p1, "Subjects"));
        case "Method06" -> r.add("Items", list(p2, "Choices"));
        case "Method07" -> r.add("Model", list(p3, "Chapters"));
        case "Method08" -> {
            List<String> chapters = Arrays.asList(String.valueOf(p3).split(" *, *"));
            JsonArray qs = new JsonArray();
            byId.forEach((id, o) -> {
                if (chapters.contains(id) && o.has("Questions")) qs.addAll(o.getAsJsonArray("Questions"));
            });
            r.add("Items", qs);
        }
        case "Method10" -> r.add("Items", list(p3, "Pdfs"));
        default -> r = null;
        }
        return r;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static String md5(LocalDate d) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(d.toString().getBytes(UTF_8)));
    }

    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(7);
        Path f = Path.of("stubs/files", name);
        if (name.contains("..") || !Files.isRegularFile(f)) send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
        else send(ex, 200, name.endsWith(".png") ? "image/png" : "application/pdf", Files.readAllBytes(f));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
