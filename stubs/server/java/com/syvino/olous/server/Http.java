// Stand-in for the app's backend server: request/response plumbing shared by the endpoint groups
// (parsed request, error type, JSON and paging helpers).
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a raw HTTP request into a Req that handlers read from, and gives them ApiError for JSON
 * error answers with an HTTP code, Raw for other bodies, JSON builders and a pager. The query
 * string becomes an ordered, URL-decoded multi-map. The JSON body is parsed on first use and
 * cached: an empty body becomes {}, and invalid JSON or a non-object gives a 400. The read helpers
 * turn a missing or null field into "", 0, false or an empty array, and obj leaves out null
 * values. page cuts a list by limit plus offset, or by a 1-based page, and builds a next link
 * while items remain: with 25 items, limit 10 and page 2, the offset is 10, items 10 to 19 are
 * returned, and next carries offset 20 and page 3.
 */
final class Http {
    private Http() {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer the client should see: JSON {status:"error", message} with the given HTTP code. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }

    /** A non-JSON (or otherwise raw) answer. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Raw header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    static Raw text(int code, String type, String body) {
        return new Raw(code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static final class Req {
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, List<String>> query;
        final Map<String, String> headers;
        final byte[] raw;
        String[] params = new String[0];
        JsonObject user;
        String token;
        private JsonObject body;

        Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery == null ? "" : rawQuery;
            this.headers = headers;
            this.raw = raw;
            this.query = parseQuery(this.rawQuery);
        }

        String p(int i) {
            return params[i];
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        boolean has(String k) {
            return query.containsKey(k);
        }

        List<String> qs(String k) {
            List<String> v = query.get(k);
            return v == null ? new ArrayList<String>() : v;
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON body as an object; an empty body is {}; anything else is a 400. */
        JsonObject json() {
            if (body == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) {
                    body = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(s);
                        if (!e.isJsonObject()) throw bad("A JSON object is expected");
                        body = e.getAsJsonObject();
                    } catch (com.google.gson.JsonParseException e) {
                        throw bad("The request body is not valid JSON");
                    }
                }
            }
            return body;
        }

        String str(String k) {
            return Http.str(json(), k);
        }

        /** A required, non-empty body field. */
        String need(String k) {
            String v = str(k).trim();
            if (v.isEmpty()) throw bad(k + " is required");
            return v;
        }

        boolean bool(String k) {
            JsonElement e = json().get(k);
            return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
        }

        JsonArray arr(String k) {
            JsonElement e = json().get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject me() {
            if (user == null) throw new ApiError(401, "Authentication credentials were not provided");
            return user;
        }

        String meId() {
            return user == null ? "" : Http.str(user, "id");
        }
    }

    static Map<String, List<String>> parseQuery(String q) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : dec(pair.substring(i + 1));
            List<String> l = m.get(k);
            if (l == null) m.put(k, l = new ArrayList<>());
            l.add(v);
        }
        return m;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && "true".equalsIgnoreCase(e.getAsString());
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return l;
    }

    static JsonArray toArray(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(wrap(o));
        return a;
    }

    static JsonElement wrap(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) return toArray((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], wrap(kv[i + 1]));
        }
        return o;
    }

    static JsonObject ok(String message) {
        return obj("status", "success", "message", message);
    }

    /** Copies the public fields (names not starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static boolean like(String text, String q) {
        return q == null || q.trim().isEmpty() || (text != null && text.toLowerCase().contains(q.trim().toLowerCase()));
    }

    /** Elasticsearch-style wrapper {hits:{hits:[{_id,_source}]}} the search screens parse. */
    static JsonObject hits(List<JsonObject> sources, Object next) {
        JsonArray list = new JsonArray();
        for (JsonObject s : sources) list.add(obj("_id", str(s, "id"), "_source", s));
        return obj("hits", obj("hits", list, "total", obj("value", sources.size())), "next", next);
    }

    // ---- paging: clients send limit + offset and/or a 1-based page ----

    static final class Page<T> {
        final List<T> items;
        final String next;

        Page(List<T> items, String next) {
            this.items = items;
            this.next = next;
        }
    }

    static <T> Page<T> page(Req r, List<T> all, int defLimit) {
        int limit = Math.max(1, r.qi("limit", defLimit));
        int offset = r.has("offset") ? r.qi("offset", 0) : (Math.max(1, r.qi("page", 1)) - 1) * limit;
        offset = Math.max(0, offset);
        List<T> items = offset >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
        String next = null;
        if (offset + limit < all.size()) {
            next = OlousServer.API + r.path + "?limit=" + limit + "&offset=" + (offset + limit) + "&page=" + (offset / limit + 2);
        }
        return new Page<>(items, next);
    }
}
