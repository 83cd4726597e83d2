/*
 * Stand-in for the app's backend (job-post-app/), its file server (file-server/) and its static
 * file host (file/): a small HTTP server on 127.0.0.1 that keeps its data in memory, seeded from
 * stubs/server/data.json, and answers each path with the {code, msg, data} envelope. The
 * pictures the data names are served from stubs/server/file/: one solid placeholder colour each.
 */
package server;

import com.elmetia.jobpost.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** The code of a successful answer, as the app's ResponseRetrofit.SUCCESS_CODE. */
    public static final String SUCCESS = "200";
    public static final String APP = "/job-post-app/";

    /** One path's work: reads the request, changes or selects data, returns the answer's data. */
    public interface Route {
        Object answer(Request request) throws Fail;
    }

    /** A refusal: answered as the envelope with this code and message. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this("500", msg);
        }
    }

    /** The query parameters and form fields of one request. */
    public static class Request {
        final Map<String, String> params = new HashMap<>();

        public String get(String name) {
            return params.get(name);
        }

        public String need(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail("缺少参数 " + name);
            }
            return value;
        }

        public int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    public final JsonObject data;
    /** The last SMS code made for each phone: written to the log, as no SMS can be sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;

    public StubServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        Users.register(this);
        Jobs.register(this);
        Attendance.register(this);
        Accounts.register(this);
        Money.register(this);
        Messages.register(this);
        Me.register(this);
        Welfare.register(this);
        Workplace.register(this);
        // The pictures the data names on the static file host, kept beside the data under file/.
        for (File folder : new File(dataFile.getParentFile(), "file").listFiles()) {
            for (File picture : folder.listFiles()) {
                file("/file/" + folder.getName() + "/" + picture.getName(), Files.readAllBytes(picture.toPath()));
            }
        }
    }

    /** Starts a server on a free port of 127.0.0.1 over the data file in stubs/server. */
    public static StubServer start() throws IOException {
        File dataFile = new File("stubs/server/data.json");
        StubServer server = new StubServer(dataFile);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's jobpost.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A path under job-post-app/, or an absolute one such as /file-server/android/upload. */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : APP + path, route);
    }

    /** Serves bytes at an absolute path, e.g. /file/common/common.json. */
    public void file(String path, byte[] content) {
        files.put(path, content);
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The row of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of a table whose field has the value, or the refusal missing. */
    public JsonObject need(String table, String field, String value, String missing) throws Fail {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    /** One page of rows by the request's pageIndex (from 1) and pageSize; all rows when no page is asked. */
    public static JsonArray page(List<? extends JsonElement> rows, Request request) {
        int size = request.getInt("pageSize", rows.size());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (request.getInt("pageIndex", 1) - 1) * size); i < rows.size() && page.size() < size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        if (files.containsKey(path)) {
            out = files.get(path);
        } else if (routes.containsKey(path)) {
            Request request = new Request();
            parse(exchange.getRequestURI().getRawQuery(), request);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request);
            JsonObject envelope = new JsonObject();
            try {
                Object answer = routes.get(path).answer(request);
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("msg", "成功");
                envelope.add("data", answer instanceof JsonElement ? (JsonElement) answer : new Gson().toJsonTree(answer));
            } catch (Fail fail) {
                envelope.addProperty("code", fail.code);
                envelope.addProperty("msg", fail.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", "500");
                envelope.addProperty("msg", String.valueOf(e));
            }
            // The data names pictures on the static file host, which is this server.
            out = envelope.toString().replace(BuildConfig.SELF_BASE_URL3, url() + "/file/").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        } else {
            status = 404;
            out = "not found".getBytes(StandardCharsets.UTF_8);
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static void parse(String query, Request request) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            request.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        log("listening on " + server.url());
    }
}
