// Stand-in for the app's backend server: an in-process HTTP server (JDK com.sun.net.httpserver) on
// 127.0.0.1 that answers the app's REST API under /api/v1/, accepts its S3 uploads and serves the
// files, PDFs and web pages the app opens. All state lives in memory (see Store).
package com.syvino.olous.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OlousServer {
    static final String API = "/api/v1/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store db;
    private final List<Route> routes = new ArrayList<>();

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Http.Handler handler;

        Route(String method, String pattern, boolean auth, Http.Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The {placeholders} of the pattern in order, or null when the path does not match. */
        String[] match(String[] segs) {
            if (segs.length != parts.length) return null;
            List<String> vars = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.add(segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return vars.toArray(new String[0]);
        }
    }

    private OlousServer(int port) throws IOException {
        db = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "olous-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        AccountApi.register(this);
        FeedApi.register(this);
        BusinessApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static OlousServer start(int port) throws IOException {
        OlousServer s = new OlousServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Root URL, e.g. http://127.0.0.1:PORT (the value for the app's olous.server property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Messages (mail and SMS) sent to an address or phone number, oldest first. */
    public List<JsonObject> outbox(String to) {
        synchronized (db) {
            return db.outboxFor(to);
        }
    }

    /** The code carried by the latest message sent to an address or phone number, or null. */
    public String lastCode(String to) {
        List<JsonObject> l = outbox(to);
        for (int i = l.size() - 1; i >= 0; i--) {
            String c = Http.str(l.get(i), "code");
            if (!c.isEmpty()) return c;
        }
        return null;
    }

    /** Makes every issued access token expire now, so the next call gets a 401 and refreshes. */
    public void expireAccessTokens() {
        synchronized (db) {
            db.expireAccessTokens();
        }
    }

    /** Ends every session of a user, as a sign-out everywhere does: its tokens can't be used or refreshed. */
    public void endSessions(String userId) {
        synchronized (db) {
            db.revokeTokens(userId);
        }
    }

    /** Makes the next n file uploads (S3 PUTs) fail with 403 AccessDenied, as a bucket refusing them would. */
    public void failUploads(int n) {
        synchronized (db) {
            db.failingUploads = n;
        }
    }

    private volatile JsonObject updateResp;

    /**
     * While message is not null, every JSON object the API answers carries it as the server's
     * update notice ("update_resp"), with a store link when storeLink is set; null ends it.
     */
    public void announceUpdate(String message, boolean storeLink) {
        updateResp = message == null ? null : Http.obj("update_message", message, "show", true, "show_store_link", storeLink);
    }

    private volatile boolean unreachable;

    /**
     * While on, every call is held a second and then dropped unanswered (its connection closed), as a call
     * to a server that can't be reached ends only after a while.
     */
    public void unreachable(boolean on) {
        unreachable = on;
    }

    // ---- routing ----

    void on(String method, String pattern, boolean auth, Http.Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    static String trim(String p) {
        String s = p.trim();
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private void exchange(HttpExchange ex) throws IOException {
        if (unreachable) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            ex.close();
            return;
        }
        Object out;
        String method = ex.getRequestMethod().toUpperCase();
        String full = ex.getRequestURI().getRawPath();
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            byte[] raw = readAll(ex.getRequestBody());
            String decodedPath = Http.dec(full.replace("+", "%2B"));
            boolean api = decodedPath.startsWith(API) || decodedPath.equals(API.substring(0, API.length() - 1));
            String rel = api ? trim(decodedPath.substring(Math.min(decodedPath.length(), API.length()))) : trim(decodedPath);
            Http.Req req = new Http.Req(method, rel, ex.getRequestURI().getRawQuery(), headers, raw);
            out = dispatch(req, api);
            JsonObject update = updateResp;
            if (api && update != null && out instanceof JsonObject) {
                JsonObject copy = ((JsonObject) out).deepCopy();
                copy.add("update_resp", update.deepCopy());
                out = copy;
            }
        } catch (Http.ApiError e) {
            out = e;
        } catch (Exception e) {
            e.printStackTrace();
            out = new Http.ApiError(500, "Server error: " + e);
        }
        send(ex, out);
    }

    private Object dispatch(Http.Req req, boolean api) throws Exception {
        if (!api) return FilesApi.serve(this, req);
        String[] segs = req.path.split("/");
        boolean pathMatched = false;
        Route best = null;
        String[] bestVars = null;
        for (Route r : routes) {
            String[] vars = r.match(segs);
            if (vars == null) continue;
            pathMatched = true;
            // a literal segment beats a {placeholder}: users/suggestions before users/{user}
            if (r.method.equals(req.method) && (best == null || vars.length < bestVars.length)) {
                best = r;
                bestVars = vars;
            }
        }
        if (best != null) {
            req.params = bestVars;
            synchronized (db) {
                String auth = req.headers.get("authorization");
                if (auth != null && auth.toLowerCase().startsWith("bearer ")) {
                    req.token = auth.substring(7).trim();
                    req.user = db.userForAccess(req.token);
                    if (req.user == null && best.auth) throw new Http.ApiError(401, "Token is invalid or expired");
                }
                if (best.auth && req.user == null) throw new Http.ApiError(401, "Authentication credentials were not provided");
                return best.handler.handle(req);
            }
        }
        if (pathMatched) throw new Http.ApiError(405, "Method " + req.method + " not allowed");
        throw new Http.ApiError(404, "No endpoint " + req.method + " " + API + req.path + "/");
    }

    private static void send(HttpExchange ex, Object out) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (out instanceof Http.Raw) {
            Http.Raw raw = (Http.Raw) out;
            code = raw.code;
            type = raw.type;
            body = raw.body;
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        } else if (out instanceof Http.ApiError) {
            Http.ApiError e = (Http.ApiError) out;
            code = e.code;
            body = GSON.toJson(Http.obj("status", "error", "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement json = out == null ? new JsonObject() : (JsonElement) out;
            body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
