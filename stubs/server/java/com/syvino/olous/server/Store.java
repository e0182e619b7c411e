// Stand-in for the app's backend server: the in-memory state (users, tokens, OTPs and sent
// messages, posts, media, comments, likes, follows, blocks, boards and clips, jobs, companies,
// leads, notifications, uploaded files) plus the renderers that turn it into the JSON the app reads.
// Lookup lists and the initial content come from seed.json on the class path.
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static com.syvino.olous.server.Http.arr;
import static com.syvino.olous.server.Http.flag;
import static com.syvino.olous.server.Http.obj;
import static com.syvino.olous.server.Http.pub;
import static com.syvino.olous.server.Http.str;

final class Store {
    static final long ACCESS_TTL_MS = Long.getLong("olous.server.accessTtlSeconds", 3600L) * 1000L;
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    private long counter;

    // entities by id (insertion order = creation order)
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();      // posts, documents, news
    final Map<String, JsonObject> media = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, JsonObject> likes = new LinkedHashMap<>();
    final Map<String, JsonObject> shares = new LinkedHashMap<>();
    final Map<String, JsonObject> boards = new LinkedHashMap<>();
    final Map<String, JsonObject> clips = new LinkedHashMap<>();
    final Map<String, JsonObject> orgDetails = new LinkedHashMap<>();
    final Map<String, JsonObject> organisations = new LinkedHashMap<>();
    final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    final Map<String, JsonObject> applications = new LinkedHashMap<>();
    final Map<String, JsonObject> jobBookmarks = new LinkedHashMap<>();
    final Map<String, JsonObject> vendors = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> leads = new LinkedHashMap<>();
    final Map<String, JsonObject> cvs = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> chatRequests = new ArrayList<>();          // {from_user_id, to_user, accepted}
    final List<JsonObject> chatMessages = new ArrayList<>();          // {conversation, from, to, message}
    final Set<String> chatBlocks = new HashSet<>();                   // "blocker|blocked", set by the chat page
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> articles = new ArrayList<>();

    final Map<String, Set<String>> following = new HashMap<>();   // user -> users they follow
    final Map<String, Set<String>> blocked = new HashMap<>();     // user -> users they blocked
    final Map<String, Set<String>> readNotifications = new HashMap<>();

    final Map<String, Object[]> access = new HashMap<>();        // token -> {userId, expiresAt}
    final Map<String, String> refresh = new HashMap<>();         // token -> userId
    final Map<String, Long> refreshGrace = new HashMap<>();      // used refresh token -> end of its grace
    final List<JsonObject> otps = new ArrayList<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final Set<String> verifiedContacts = new HashSet<>();        // "email:a@b" / "phone:98..." proven by OTP

    final Map<String, byte[]> files = new HashMap<>();           // S3 key -> content
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, JsonObject> uploads = new HashMap<>();     // multipart upload id -> {key}
    final Map<String, Map<Integer, byte[]>> uploadParts = new HashMap<>();
    int failingUploads;                                          // uploads still to refuse (OlousServer.failUploads)

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        load();
    }

    JsonArray list(String name) {
        return arr(seed, name);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- ids and time ----

    String id() {
        return UUID.randomUUID().toString();
    }

    long seq() {
        return ++counter;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** Stamps a new entity with id, creation time and an ordering number. */
    JsonObject stamp(JsonObject o) {
        if (!o.has("id")) o.addProperty("id", id());
        if (!o.has("created_at")) o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        o.addProperty("_seq", seq());
        return o;
    }

    static <T extends JsonObject> List<T> newestFirst(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        l.sort(Comparator.comparingLong((JsonObject o) -> o.has("_seq") ? o.get("_seq").getAsLong() : 0L).reversed());
        return l;
    }

    // ---- seed ----

    private void load() {
        for (JsonElement e : list("organisations")) organisations.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : list("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(str(s, "email"), str(s, "phone"), str(s, "country_code"), str(s, "first_name"), str(s, "last_name"), str(s, "password"), arr(s, "interests"));
            String oldId = str(u, "id");
            for (Map.Entry<String, JsonElement> f : s.entrySet()) {
                if (!f.getKey().equals("password")) u.add(f.getKey(), f.getValue().deepCopy());
            }
            String newId = str(u, "id");
            users.remove(oldId);
            users.put(newId, u);
            u.addProperty("chat_id", newId);
            if (!s.has("slug")) u.addProperty("slug", slug(fullName(u), newId));
            for (JsonObject b : boards.values()) if (str(b, "_author").equals(oldId)) b.addProperty("_author", newId);
        }
        for (JsonElement e : list("companies")) {
            JsonObject v = stamp(e.getAsJsonObject().deepCopy());
            vendors.put(str(v, "id"), v);
        }
        for (JsonElement e : list("products")) {
            JsonObject p = stamp(e.getAsJsonObject().deepCopy());
            products.put(str(p, "id"), p);
        }
        for (JsonElement e : list("jobs")) {
            JsonObject j = stamp(e.getAsJsonObject().deepCopy());
            if (!j.has("published_at")) j.addProperty("published_at", str(j, "created_at"));
            if (!j.has("expires_at")) j.addProperty("expires_at", time(System.currentTimeMillis() + 30L * 86400000L));
            jobs.put(str(j, "id"), j);
        }
        for (JsonElement e : list("articles")) articles.add(stamp(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : list("news")) {
            JsonObject n = stamp(e.getAsJsonObject().deepCopy());
            n.addProperty("_kind", "news");
            n.addProperty("_author", "");
            posts.put(str(n, "id"), n);
        }
        for (JsonElement e : list("posts")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject author = userByLogin(str(s, "author_email"));
            if (author == null) continue;
            newPost(str(author, "id"), s, arr(s, "medias"));
        }
    }

    // ---- users ----

    JsonObject newUser(String email, String phone, String countryCode, String first, String last, String password, JsonArray interests) {
        String id = id();
        String slug = slug(first + " " + last, id);
        JsonObject u = obj("id", id, "first_name", first, "last_name", last, "username", email.isEmpty() ? phone : email,
                "email", email, "slug", slug, "profile_image", "", "designation", "", "about", "", "city", "", "country", "",
                "country_iso", "", "country_code", countryCode, "phone", phone, "birthday", "", "is_email_verified", false,
                "is_phone_verified", false, "account_status", 0, "is_admin", false, "is_pseudo_user", false,
                "chat_id", id, "chat_token", hex(16), "interests", interests == null ? new JsonArray() : interests,
                "organizations", new JsonArray(), "profession_cat", new JsonArray(), "sectors", new JsonArray(),
                "_password", password);
        stamp(u);
        u.addProperty("date_joined", str(u, "created_at"));
        users.put(id, u);
        JsonObject board = stamp(obj("name", "My Clips", "description", "", "visits", 0, "is_default_board", true, "is_private", true, "_author", id));
        boards.put(str(board, "id"), board);
        return u;
    }

    static String slug(String name, String id) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "") + "-" + id.substring(0, 6);
    }

    /** Finds an active user by email, phone number (digits) or username. */
    JsonObject userByLogin(String ident) {
        String s = ident == null ? "" : ident.trim();
        if (s.isEmpty()) return null;
        String digits = s.replaceAll("[^0-9]", "");
        for (JsonObject u : users.values()) {
            if (Http.num(u, "account_status") >= 4) continue;
            if (s.equalsIgnoreCase(str(u, "email")) || s.equalsIgnoreCase(str(u, "username"))) return u;
            String phone = str(u, "phone").replaceAll("[^0-9]", "");
            if (!phone.isEmpty() && digits.length() >= 6 && (digits.equals(phone) || digits.equals(str(u, "country_code").replaceAll("[^0-9]", "") + phone))) return u;
        }
        return null;
    }

    JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) {
            for (JsonObject x : users.values()) if (str(x, "slug").equals(id)) return x;
        }
        return u;
    }

    JsonObject needUser(String id) {
        JsonObject u = user(id);
        if (u == null || Http.num(u, "account_status") >= 4) throw Http.notFound("User");
        return u;
    }

    String fullName(JsonObject u) {
        return (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    boolean follows(String a, String b) {
        Set<String> s = following.get(a);
        return s != null && s.contains(b);
    }

    Set<String> followees(String id) {
        Set<String> s = following.get(id);
        if (s == null) following.put(id, s = new LinkedHashSet<>());
        return s;
    }

    List<String> followers(String id) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : following.entrySet()) if (e.getValue().contains(id)) l.add(e.getKey());
        return l;
    }

    Set<String> blocks(String id) {
        Set<String> s = blocked.get(id);
        if (s == null) blocked.put(id, s = new LinkedHashSet<>());
        return s;
    }

    /** True when either user blocked the other, or the other account is gone. */
    boolean hidden(String viewer, String other) {
        if (viewer == null || viewer.isEmpty() || other == null || other.isEmpty()) return false;
        JsonObject o = users.get(other);
        if (o != null && Http.num(o, "account_status") >= 4) return true;
        return blocks(viewer).contains(other) || blocks(other).contains(viewer);
    }

    int postCount(String uid, int postType) {
        int n = 0;
        for (JsonObject p : posts.values()) if (str(p, "_author").equals(uid) && Http.num(p, "post_type") == postType) n++;
        return n;
    }

    /** The Author object the app parses, as seen by viewer (may be null). */
    JsonObject author(JsonObject u, JsonObject viewer) {
        JsonObject a = pub(u);
        String id = str(u, "id");
        String vid = viewer == null ? "" : str(viewer, "id");
        a.addProperty("numberOfFollowers", followers(id).size());
        a.addProperty("numberOfFollowings", followees(id).size());
        a.addProperty("numberOfPosts", postCount(id, 0));
        a.addProperty("numberOfDocuments", postCount(id, 1));
        a.addProperty("is_following", follows(vid, id));
        a.addProperty("is_chat_buddy", follows(vid, id) && follows(id, vid) ? 1 : 0);
        a.addProperty("action_type", 0);
        a.addProperty("user_rank", 0);
        return a;
    }

    JsonObject authorById(String id, JsonObject viewer) {
        JsonObject u = users.get(id);
        return u == null ? obj("id", id, "first_name", "", "last_name", "") : author(u, viewer);
    }

    // ---- tokens ----

    JsonObject issueTokens(String userId) {
        String a = hex(20), r = hex(24);
        access.put(a, new Object[]{userId, System.currentTimeMillis() + ACCESS_TTL_MS, r});
        refresh.put(r, userId);
        return obj("access", a, "refresh", r);
    }

    JsonObject userForAccess(String token) {
        Object[] t = access.get(token);
        if (t == null || (Long) t[1] < System.currentTimeMillis()) return null;
        JsonObject u = users.get((String) t[0]);
        return u == null || Http.num(u, "account_status") >= 4 ? null : u;
    }

    /**
     * Trades a refresh token for a new pair; the old pair stops working, the old refresh token after
     * a grace of 30 s, so that calls the app sends at once can each refresh. Null when unknown.
     */
    JsonObject rotate(String refreshToken) {
        String uid = refresh.get(refreshToken);
        if (uid == null) return null;
        Long graceEnd = refreshGrace.putIfAbsent(refreshToken, System.currentTimeMillis() + 30_000L);
        if (graceEnd != null && graceEnd < System.currentTimeMillis()) {
            refresh.remove(refreshToken);
            return null;
        }
        access.values().removeIf(t -> refreshToken.equals(t[2]));
        JsonObject u = users.get(uid);
        if (u == null || Http.num(u, "account_status") >= 4) return null;
        return issueTokens(uid);
    }

    /** Ends the session of one access token (and its refresh token). */
    void logout(String accessToken) {
        Object[] t = access.remove(accessToken);
        if (t != null) refresh.remove((String) t[2]);
    }

    void expireAccessTokens() {
        for (Object[] t : access.values()) t[1] = 0L;
    }

    void revokeTokens(String userId) {
        access.values().removeIf(t -> t[0].equals(userId));
        refresh.values().removeIf(v -> v.equals(userId));
    }

    // ---- messages and one-time codes ----

    static String key(String to) {
        String s = to == null ? "" : to.trim().toLowerCase();
        return s.contains("@") ? s : s.replaceAll("[^0-9]", "");
    }

    void send(String to, String subject, String text, String code) {
        boolean mail = to.contains("@");
        outbox.add(obj("id", id(), "to", to.trim(), "channel", mail ? "email" : "sms", "subject", subject, "text", text, "code", code, "created_at", now()));
    }

    List<JsonObject> outboxFor(String to) {
        String k = key(to);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : outbox) {
            String mk = key(str(m, "to"));
            if (k.isEmpty() || mk.equals(k) || (!k.contains("@") && k.length() >= 6 && (mk.endsWith(k) || k.endsWith(mk)))) l.add(m.deepCopy());
        }
        return l;
    }

    /** Issues a 4-digit code for a purpose, sends it to the address and returns it. */
    String issueOtp(String to, String purpose, String what) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.add(obj("to", key(to), "purpose", purpose, "code", code, "expires", System.currentTimeMillis() + 10 * 60000L));
        // the app reads an SMS's code at characters 13-16 ("Your OTP is: 1234 ...")
        send(to, "Your verification code", "Your OTP is: " + code + " to " + what + ". It is valid for 10 minutes.", code);
        return code;
    }

    /** Checks and consumes the latest live code issued for (address, purpose). */
    boolean checkOtp(String to, String purpose, String code) {
        String k = key(to);
        for (int i = otps.size() - 1; i >= 0; i--) {
            JsonObject o = otps.get(i);
            String ok = str(o, "to");
            boolean sameTo = ok.equals(k) || (!k.contains("@") && k.length() >= 6 && (ok.endsWith(k) || k.endsWith(ok)));
            if (!sameTo || !str(o, "purpose").equals(purpose)) continue;
            if (o.get("expires").getAsLong() < System.currentTimeMillis()) return false;
            if (!str(o, "code").equals(code == null ? "" : code.trim())) return false;
            otps.remove(i);
            return true;
        }
        return false;
    }

    // ---- notifications ----

    void notify(String receiver, String sender, int type, String actionObject, String postId, String message, String content) {
        if (receiver == null || receiver.isEmpty() || receiver.equals(sender) || hidden(receiver, sender)) return;
        JsonObject s = users.get(sender);
        String name = s == null ? "Someone" : fullName(s);
        notifications.add(stamp(obj("sender", sender, "receiver", receiver, "noti_type", String.valueOf(type),
                "action_object", actionObject, "action_object_content", content, "post_id", postId,
                "noti_message", message, "notification_message", name + " " + message, "content", content,
                "count", 1, "media_type", "0", "is_read", false)));
    }

    // ---- posts ----

    JsonObject newPost(String authorId, JsonObject in, JsonArray mediaIn) {
        JsonObject p = stamp(obj("title", str(in, "title"), "content", str(in, "content"), "url", str(in, "url"),
                "region", str(in, "region"), "cover_image", str(in, "cover_image"),
                "post_type", Http.num(in, "post_type"), "media_type", Http.num(in, "media_type"),
                "view_count", 0, "video_view_count", 0, "is_company_post", flag(in, "is_company_post"),
                "interest_category", arr(in, "interest_category"), "_author", authorId, "_medias", new JsonArray()));
        if (Http.has(in, "document_type")) {
            JsonObject dt = find("document_types", "id", str(in, "document_type"));
            p.add("document_type", dt != null ? dt.deepCopy() : obj("id", str(in, "document_type")));
            p.addProperty("category", str(in, "category"));
            p.addProperty("lat", str(in, "lat"));
            p.addProperty("lng", str(in, "lng"));
        }
        if (Http.has(in, "cta")) p.add("cta", in.get("cta").deepCopy());
        String pid = str(p, "id");
        int i = 0;
        for (JsonElement e : mediaIn) {
            if (!e.isJsonObject()) continue;
            JsonObject m = e.getAsJsonObject();
            JsonObject md = stamp(obj("name", str(m, "name"), "post", pid, "mediaType", Http.num(m, "mediaType"),
                    "width", m.has("width") ? m.get("width") : null, "height", m.has("height") ? m.get("height") : null,
                    "cover_image", str(m, "cover_image"), "video_duration", Http.has(m, "video_duration") ? m.get("video_duration") : null,
                    "is_primary", i++ == 0, "is_processed", false, "processed_file", "", "content_size", Http.num(m, "contentSize")));
            media.put(str(md, "id"), md);
            p.getAsJsonArray("_medias").add(str(md, "id"));
        }
        posts.put(pid, p);
        return p;
    }

    JsonObject needPost(String id) {
        JsonObject p = posts.get(id);
        if (p == null) throw Http.notFound("Post");
        return p;
    }

    List<JsonObject> mediasOf(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(p, "_medias")) {
            JsonObject m = media.get(e.getAsString());
            if (m != null) l.add(m);
        }
        return l;
    }

    int likeCount(String objectId) {
        int n = 0;
        for (JsonObject l : likes.values()) if (str(l, "object_id").equals(objectId)) n++;
        return n;
    }

    JsonObject likeOf(String userId, String objectId) {
        for (JsonObject l : likes.values()) if (str(l, "object_id").equals(objectId) && str(l, "_user").equals(userId)) return l;
        return null;
    }

    int commentCount(String objectId) {
        int n = 0;
        for (JsonObject c : comments.values()) if (str(c, "_object_id").equals(objectId)) n++;
        return n;
    }

    JsonObject clipOf(String userId, String objectId) {
        for (JsonObject c : clips.values()) if (str(c, "object_id").equals(objectId) && str(c, "_author").equals(userId)) return c;
        return null;
    }

    /** A Post with its author object, media objects, counters and the viewer's like and clip. */
    JsonObject fullPost(JsonObject p, JsonObject viewer) {
        JsonObject o = pub(p);
        String pid = str(p, "id");
        String vid = viewer == null ? "" : str(viewer, "id");
        String aid = str(p, "_author");
        if (!aid.isEmpty()) o.add("author", authorById(aid, viewer));
        JsonArray ms = new JsonArray();
        for (JsonObject m : mediasOf(p)) ms.add(pub(m));
        o.add("medias", ms);
        o.addProperty("numberOfLikes", likeCount(pid));
        o.addProperty("numberOfComments", commentCount(pid));
        JsonObject like = likeOf(vid, pid);
        if (like != null) o.add("like_id", obj("id", str(like, "id"), "is_deleted", false));
        JsonObject clip = clipOf(vid, pid);
        if (clip != null) o.add("bookmark_id", obj("id", str(clip, "id"), "is_deleted", false));
        return o;
    }

    /** TimelineBundle: posts reference authors and medias by id; shares carry their post inline. */
    JsonObject bundle(List<JsonObject> items, JsonObject viewer) {
        String vid = viewer == null ? "" : str(viewer, "id");
        JsonArray postsOut = new JsonArray(), authors = new JsonArray(), medias = new JsonArray(), likesOut = new JsonArray(),
                bookmarks = new JsonArray(), counts = new JsonArray(), views = new JsonArray(), feeds = new JsonArray();
        Set<String> authorIds = new LinkedHashSet<>();
        for (JsonObject it : items) {
            String id = str(it, "id");
            if (it.has("_shared_post")) {
                JsonObject sp = posts.get(str(it, "_shared_post"));
                if (sp == null) continue;
                postsOut.add(obj("id", id, "created_at", str(it, "created_at"), "author", str(it, "_author"), "post", fullPost(sp, viewer)));
                authorIds.add(str(it, "_author"));
                feeds.add(obj("post_id", id, "feed_type", 1, "author_id", str(it, "_author")));
                continue;
            }
            JsonObject o = pub(it);
            o.addProperty("author", str(it, "_author"));
            o.add("medias", it.get("_medias").deepCopy());
            postsOut.add(o);
            authorIds.add(str(it, "_author"));
            for (JsonObject m : mediasOf(it)) medias.add(pub(m));
            JsonObject like = likeOf(vid, id);
            if (like != null) likesOut.add(obj("id", str(like, "id"), "post", id, "is_deleted", false));
            JsonObject clip = clipOf(vid, id);
            if (clip != null) bookmarks.add(obj("id", str(clip, "id"), "post", id, "is_deleted", false));
            counts.add(obj("post", id, "likes", likeCount(id), "comments", commentCount(id)));
            views.add(obj("post", id, "count", Http.num(it, "video_view_count")));
            feeds.add(obj("post_id", id, "feed_type", 1, "author_id", str(it, "_author")));
        }
        for (String a : authorIds) authors.add(authorById(a, viewer));
        return obj("posts", postsOut, "authors", authors, "medias", medias, "likes", likesOut, "bookmarks", bookmarks,
                "post_activity_count", counts, "video_view_count", views, "feeds", feeds);
    }

    /** A comment or reply as the comment screens parse it. */
    JsonObject comment(JsonObject c, JsonObject viewer) {
        JsonObject o = pub(c);
        String id = str(c, "id");
        o.add("author", authorById(str(c, "_author"), viewer));
        o.add("commented_object", obj("id", str(c, "_object_id"), "type", str(c, "_object_type")));
        JsonObject like = likeOf(viewer == null ? "" : str(viewer, "id"), id);
        if (like != null) o.add("like_id", obj("id", str(like, "id"), "is_deleted", false));
        o.addProperty("numberOfLikes", likeCount(id));
        o.addProperty("numberOfComments", commentCount(id));
        return o;
    }

    // ---- boards ----

    JsonObject defaultBoard(String userId) {
        for (JsonObject b : boards.values()) if (str(b, "_author").equals(userId) && flag(b, "is_default_board")) return b;
        JsonObject b = stamp(obj("name", "My Clips", "description", "", "visits", 0, "is_default_board", true, "is_private", true, "_author", userId));
        boards.put(str(b, "id"), b);
        return b;
    }

    JsonObject board(JsonObject b, JsonObject viewer) {
        JsonObject o = pub(b);
        JsonArray covers = new JsonArray();
        int n = 0;
        for (JsonObject c : newestFirst(clips.values())) {
            if (!str(c, "board").equals(str(b, "id"))) continue;
            n++;
            JsonObject p = posts.get(str(c, "object_id"));
            if (p == null || covers.size() >= 4) continue;
            String cover = str(p, "cover_image");
            for (JsonObject m : mediasOf(p)) {
                if (Http.num(m, "mediaType") == 0) {
                    cover = str(m, "name");
                    break;
                }
            }
            if (!cover.isEmpty()) covers.add(cover);
        }
        o.add("cover_images", covers);
        o.addProperty("clip_count", n);
        o.add("author", authorById(str(b, "_author"), viewer));
        return o;
    }

    // ---- jobs, companies ----

    JsonObject vendorOfUser(String companyUserId) {
        for (JsonObject v : vendors.values()) if (str(v, "company_user_id").equals(companyUserId)) return v;
        return null;
    }

    List<JsonObject> ownedVendors(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : vendors.values()) {
            if (str(v, "_owner").equals(userId) || str(v, "company_user_id").equals(userId)) l.add(v);
        }
        return l;
    }
}
