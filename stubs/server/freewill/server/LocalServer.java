/*
 * Local stand-in for the app's REST server (and OSS), used by the tests and the runner: a JDK
 * HttpServer on a free 127.0.0.1 port, seeded from stubs/server/seed.json (relative to the working
 * directory; the system property freewill.seed may name another file).
 *   POST /api/token   client-credentials grant (form grant_type=client_credentials, Basic auth) ->
 *                     {"access_token": ...}; every other /api/ call needs "Bearer <issued token>", else 401
 *   /api/<Controller>/<Action>   the app's REST endpoints (Api)
 *   GET /files/<name>, /pages/<name>   the images it makes itself and the pages banners link to
 *   PUT|GET /<key>   OSS objects (a PUT is answered with an ETag). For an IP endpoint the OSS Android SDK
 *                     drops the bucket and sends "//<key>", whose first segment the JDK reads as the
 *                     authority: it is put back. The SDK's presignPublicObjectURL drops port and bucket
 *                     too ("http://127.0.0.1/<key>"); such a URL sent to the API is resolved to the
 *                     stored object's URL before it is saved.
 * Its log (requests, "SMS to <phone>: <code>", order moves, prepay requests) goes to stdout and to takeLog().
 */
package freewill.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class LocalServer {
    private final HttpServer http;
    private final String host, base;
    private final Store store;
    private final Api api;
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private final List<String> log = new ArrayList<>();

    private LocalServer(HttpServer http) throws IOException {
        this.http = http;
        host = http.getAddress().getAddress().getHostAddress();
        base = "http://" + host + ":" + http.getAddress().getPort();
        store = new Store(System.getProperty("freewill.seed", "stubs/server/seed.json"), base);
        api = new Api(this, store);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("local server at " + base);
    }

    /** A seeded server on a free loopback port. */
    public static LocalServer start() throws IOException {
        return new LocalServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
    }

    public String apiUrl() {
        return base + "/api/";
    }

    public String ossEndpoint() {
        return base;
    }

    /** The last SMS code sent to that phone, or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            String[] s = store.sms.get(phone);
            return s == null ? null : s[0];
        }
    }

    /** Log lines since the previous call. */
    public List<String> takeLog() {
        synchronized (log) {
            List<String> l = new ArrayList<>(log);
            log.clear();
            return l;
        }
    }

    /** Test side: the newest unpaid order or publish fee becomes paid; false when there is none. */
    public boolean markPaid() {
        String what = store.markPaid();
        log(what == null ? "paid: nothing unpaid" : "paid: " + what);
        return what != null;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void log(String line) {
        System.out.println("[server] " + line);
        synchronized (log) {
            log.add(line);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        java.net.URI uri = ex.getRequestURI();
        String path = (uri.getAuthority() == null ? "" : "/" + uri.getAuthority()) + uri.getPath(), method = ex.getRequestMethod();
        try {
            byte[] in = read(ex.getRequestBody()), b;
            if (path.startsWith("/api/")) {
                api(ex, method, path.substring(5), new String(in, StandardCharsets.UTF_8));
                return;
            }
            String key = path.substring(1), name = path.substring(Math.min(path.length(), 7));
            synchronized (store) {
                if (method.equals("PUT")) store.files.put(key, in);
                b = path.startsWith("/pages/") && store.pages.containsKey(name) ? store.pages.get(name).getBytes(StandardCharsets.UTF_8)
                        : store.files.get(path.startsWith("/files/") ? name : key);
            }
            if (method.equals("PUT")) {
                log("OSS PUT " + key + " (" + in.length + " bytes)");
                ex.getResponseHeaders().set("ETag", String.format("\"%032X\"", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(in))));
                ex.getResponseHeaders().set("x-oss-request-id", store.token());
                send(ex, 200, null, new byte[0]);
            } else if (b == null) {
                send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>" + key
                        + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, type(path), b);
            }
        } catch (Exception e) {
            log(method + " " + path + " -> error " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String name, String body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (name.equalsIgnoreCase("token")) { // OAuth2 client-credentials grant
            String error = auth == null || !auth.matches("Basic \\S+") ? "invalid_client"
                    : !("&" + body + "&").contains("&grant_type=client_credentials&") ? "unsupported_grant_type" : null;
            String t = store.token() + store.token();
            if (error == null) tokens.add(t);
            log("POST token -> " + (error == null ? "access token issued" : "400 " + error));
            json(ex, error == null ? 200 : 400, error == null ? Api.obj("access_token", t, "token_type", "bearer", "expires_in", 86399)
                    : Api.obj("error", error));
        } else if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
            log(method + " " + name + " -> 401 (no valid token)");
            json(ex, 401, Api.obj("Message", "Authorization has been denied for this request."));
        } else if (!api.has(name)) {
            log(method + " " + name + " -> 404");
            json(ex, 404, Api.obj("Message", "No endpoint " + name));
        } else {
            Api.Req r = new Api.Req();
            String q = ex.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) r.p.put(decode(pair.substring(0, i)), new JsonPrimitive(resolve(decode(pair.substring(i + 1)))));
            }
            if (body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.p.put(e.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? new JsonPrimitive(resolve(v.getAsString())) : v);
                }
            }
            JsonObject reply = api.call(name, r);
            String params = r.p.toString();
            log(method + " " + name + " " + (params.length() > 160 ? params.substring(0, 160) + "...}" : params) + " -> "
                    + reply.get("CodeStatus") + " " + reply.get("Message").getAsString());
            json(ex, 200, reply);
        }
    }

    /** "http://127.0.0.1/<key>" (presigned public URL of an IP endpoint) -> the stored object's URL. */
    private String resolve(String v) {
        String prefix = "http://" + host + "/";
        if (!v.startsWith(prefix)) return v;
        String rest = v.substring(prefix.length()), key = decode(rest);
        synchronized (store) {
            if (store.files.containsKey(key)) return base + "/" + rest;
        }
        return v;
    }

    private static String type(String path) {
        String n = path.toLowerCase();
        return n.startsWith("/pages/") ? "text/html; charset=utf-8" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        String s = new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(o);
        send(ex, status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(b);
            out.close();
        }
    }
}
