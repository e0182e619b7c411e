// Stand-in for the app's backend server: the timeline and posts, shares, comments and replies,
// likes, boards and clips, knowledge documents, news, search and recommendations.
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.syvino.olous.server.Http.arr;
import static com.syvino.olous.server.Http.bad;
import static com.syvino.olous.server.Http.flag;
import static com.syvino.olous.server.Http.like;
import static com.syvino.olous.server.Http.obj;
import static com.syvino.olous.server.Http.ok;
import static com.syvino.olous.server.Http.pub;
import static com.syvino.olous.server.Http.str;

final class FeedApi {
    private FeedApi() {
    }

    static void register(OlousServer s) {
        Store db = s.db;

        // ---- timeline and posts ----
        s.on("GET", "timeline", true, r -> {
            JsonObject me = r.me();
            String mid = str(me, "id");
            Set<String> circle = new HashSet<>(db.followees(mid));
            circle.add(mid);
            for (JsonObject v : db.ownedVendors(mid)) circle.add(str(v, "company_user_id"));
            List<JsonObject> items = new ArrayList<>();
            boolean any = false;
            for (JsonObject p : visiblePosts(db, mid, 0)) if (circle.contains(str(p, "_author"))) any = true;
            for (JsonObject p : visiblePosts(db, mid, 0)) {
                // a user who follows nobody with posts sees everyone's posts
                if (!any || circle.contains(str(p, "_author"))) items.add(p);
            }
            for (JsonObject sh : db.shares.values()) if (circle.contains(str(sh, "_author")) && !db.hidden(mid, str(sh, "_author"))) items.add(sh);
            items = Store.newestFirst(items);
            Http.Page<JsonObject> pg = Http.page(r, items, 10);
            return obj("results", db.bundle(pg.items, me), "next", pg.next, "count", items.size());
        });
        s.on("POST", "timeline/post", true, r -> {
            JsonObject in = r.json();
            String author = r.str("author").trim().isEmpty() ? r.meId() : r.str("author").trim();
            if (!author.equals(r.meId())) {
                JsonObject v = db.vendorOfUser(author);
                if (v == null || !db.ownedVendors(r.meId()).contains(v)) throw bad("You cannot post as this account");
            }
            if (str(in, "content").trim().isEmpty() && str(in, "title").trim().isEmpty() && str(in, "url").trim().isEmpty() && arr(in, "medias").size() == 0) {
                throw bad("Write something or add a photo, video or link");
            }
            for (JsonElement e : arr(in, "medias")) {
                if (!e.isJsonObject() || str(e.getAsJsonObject(), "name").trim().isEmpty()) throw bad("Every media needs a name");
            }
            JsonObject p = db.newPost(author, in, arr(in, "medias"));
            p.addProperty("is_company_post", !author.equals(r.meId()));
            for (String t : Http.strings(arr(in, "taggedUsers"))) {
                db.notify(t, author, 3, str(p, "id"), str(p, "id"), "tagged you in a post", str(p, "content"));
            }
            return obj("status", "success", "results", obj("data", db.fullPost(p, r.me())));
        });
        s.on("GET", "timeline/post/{id}", true, r -> {
            JsonObject p = db.needPost(r.p(0));
            if (db.hidden(r.meId(), str(p, "_author"))) throw Http.notFound("Post");
            return db.bundle(Collections.singletonList(p), r.me());
        });
        s.on("DELETE", "timeline/post/{id}", true, r -> {
            deletePost(db, r, db.needPost(r.p(0)));
            return ok("Post deleted");
        });
        s.on("GET", "timeline/activities", true, r -> {
            JsonObject u = db.needUser(r.q("author").isEmpty() ? r.meId() : r.q("author"));
            String uid = str(u, "id");
            if (db.hidden(r.meId(), uid)) throw bad("This profile is not available");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : db.posts.values()) if (str(p, "_author").equals(uid) && Http.num(p, "post_type") == 0) items.add(p);
            for (JsonObject sh : db.shares.values()) if (str(sh, "_author").equals(uid)) items.add(sh);
            items = Store.newestFirst(items);
            Http.Page<JsonObject> pg = Http.page(r, items, 20);
            return obj("results", db.bundle(pg.items, r.me()), "next", pg.next, "count", items.size());
        });
        s.on("GET", "timeline/explore/videos", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : visiblePosts(db, r.meId(), 0)) {
                for (JsonObject m : db.mediasOf(p)) {
                    if (Http.num(m, "mediaType") == 1 || Http.num(m, "mediaType") == 4) {
                        items.add(p);
                        break;
                    }
                }
            }
            Http.Page<JsonObject> pg = Http.page(r, items, 5);
            String last = pg.items.isEmpty() ? null : str(pg.items.get(pg.items.size() - 1), "id");
            return obj("results", db.bundle(pg.items, r.me()), "next", pg.next, "last_id", last);
        });
        s.on("GET", "posts", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : visiblePosts(db, r.meId(), 0)) out.add(db.fullPost(p, r.me()));
            Http.Page<JsonObject> pg = Http.page(r, out, 10);
            return obj("count", out.size(), "next", pg.next, "previous", null, "results", Http.toArray(pg.items));
        });
        s.on("POST", "timeline/post_report", true, r -> {
            JsonObject p = db.needPost(r.need("post_id"));
            db.reports.add(db.stamp(obj("post", str(p, "id"), "report_type", Http.num(r.json(), "report_type"), "user", r.meId())));
            return ok("Thanks, the post was reported");
        });
        s.on("POST", "timeline/inc_post_view", true, r -> {
            JsonObject p = db.posts.get(r.str("post"));
            if (p != null) p.addProperty("view_count", Http.num(p, "view_count") + 1);
            return ok("Counted");
        });
        s.on("POST", "media/add_engagement", true, r -> {
            JsonObject m = db.media.get(r.str("media"));
            JsonObject p = db.posts.get(r.str("post"));
            if (m != null) m.addProperty("_engagements", Http.num(m, "_engagements") + 1);
            if (p != null && Http.num(r.json(), "engagement_type") == 2) p.addProperty("video_view_count", Http.num(p, "video_view_count") + 1);
            return ok("Counted");
        });
        s.on("POST", "posts/share", true, r -> {
            JsonObject p = db.needPost(r.need("post"));
            if (db.hidden(r.meId(), str(p, "_author"))) throw Http.notFound("Post");
            JsonObject sh = db.stamp(obj("_author", r.meId(), "_shared_post", str(p, "id")));
            db.shares.put(str(sh, "id"), sh);
            db.notify(str(p, "_author"), r.meId(), 4, str(p, "id"), str(p, "id"), "shared your post", str(p, "content"));
            return obj("id", str(sh, "id"), "created_at", str(sh, "created_at"), "author", db.author(r.me(), r.me()), "post", db.fullPost(p, r.me()));
        });
        s.on("DELETE", "posts/share/{id}", true, r -> {
            JsonObject sh = db.shares.get(r.p(0));
            if (sh == null || !str(sh, "_author").equals(r.meId())) throw Http.notFound("Share");
            db.shares.remove(r.p(0));
            return ok("Share removed");
        });
        s.on("POST", "scrape_site", true, r -> {
            String url = r.need("url");
            if (!url.matches("(?i)^https?://[^\\s/]+.*")) throw bad("Enter a valid link");
            String rest = url.replaceFirst("(?i)^https?://", "");
            String host = rest.split("/")[0];
            String path = rest.substring(host.length()).replaceAll("[?#].*", "").replaceAll("[/_-]+", " ").trim();
            return obj("title", path.isEmpty() ? host : host + " - " + path, "url", url, "images", new JsonArray());
        });
        s.on("POST", "olous_user/geturl", true, r -> {
            String id = r.str("identifier").trim().isEmpty() ? r.str("slug").trim() : r.str("identifier").trim();
            if (id.isEmpty()) throw bad("identifier is required");
            // links open in the app (manifest VIEW filter https://app.example) and read as OlousUrlDecoder reads them:
            // ids as Base64 without padding (utlis/Uuid), a post or document after "_activity_" with a p|d mark
            String slug = r.str("slug").trim().isEmpty() ? id : r.str("slug").trim();
            String name = (r.str("content").trim().isEmpty() ? slug : r.str("content")).toLowerCase().replaceAll("[^a-z0-9]+", "-");
            name = name.substring(0, Math.min(40, name.length())).replaceAll("^-+|-+$", "");
            String token = java.util.Base64.getEncoder().withoutPadding().encodeToString(id.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    .replace("+", "%2B").replace("/", "%2F");
            String path;
            switch (Http.num(r.json(), "type")) {
                case 1: path = "post/" + name + "_activity_" + token + "p"; break;
                case 2: path = "post/" + name + "_activity_" + token + "d"; break;
                case 4: path = "jobs/" + name + "_job_" + token; break;
                case 5: path = "boards/" + name + "_board_" + token; break;
                case 6: path = "business/" + slug; break;
                case 7: path = "product/" + token; break;
                default: path = slug;
            }
            return obj("url", "https://app.example/s/" + path);
        });

        // ---- comments ----
        s.on("POST", "comment", true, r -> {
            String type = r.str("comment_type").isEmpty() ? "post" : r.str("comment_type");
            String objectId = r.need("object_id");
            String content = r.need("content");
            String postId;
            JsonObject parent = null;
            if ("comment".equals(type)) {
                parent = db.comments.get(objectId);
                if (parent == null) throw Http.notFound("Comment");
                postId = str(parent, "post_id");
            } else {
                postId = str(db.needPost(objectId), "id");
            }
            JsonObject post = db.needPost(postId);
            if (db.hidden(r.meId(), str(post, "_author"))) throw Http.notFound("Post");
            JsonObject c = db.stamp(obj("content", content, "post_id", postId, "_author", r.meId(), "_object_type", type,
                    "_object_id", objectId, "tagged_users", r.arr("tagged_users")));
            db.comments.put(str(c, "id"), c);
            if (parent != null) {
                db.notify(str(parent, "_author"), r.meId(), 10, str(c, "id"), postId, "replied to your comment", content);
            } else {
                int t = Http.num(post, "post_type") == 1 ? 9 : 8;
                db.notify(str(post, "_author"), r.meId(), t, str(c, "id"), postId, "commented on your " + (t == 9 ? "document" : "post"), content);
            }
            for (JsonElement e : r.arr("tagged_users")) {
                if (e.isJsonObject()) db.notify(str(e.getAsJsonObject(), "id"), r.meId(), 19, str(c, "id"), postId, "mentioned you in a comment", content);
            }
            return obj("results", obj("data", db.comment(c, r.me())));
        });
        s.on("GET", "comment/list", true, r -> {
            String objectId = r.q("object_id");
            if (objectId.isEmpty()) throw bad("object_id is required");
            boolean replies = "comment".equals(r.q("object_type")) || db.comments.containsKey(objectId);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(db.comments.values())) {
                if (str(c, "_object_id").equals(objectId) && !db.hidden(r.meId(), str(c, "_author"))) l.add(db.comment(c, r.me()));
            }
            if (replies) Collections.reverse(l);
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("results", obj("data", Http.toArray(pg.items)), "next", pg.next, "count", l.size());
        });
        s.on("GET", "comment/{id}", true, r -> {
            JsonObject c = db.comments.get(r.p(0));
            if (c == null) throw Http.notFound("Comment");
            return obj("results", obj("data", db.comment(c, r.me())));
        });
        s.on("GET", "action/comment/replies/{id}", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : db.comments.values()) if (str(c, "_object_id").equals(r.p(0))) l.add(db.comment(c, r.me()));
            return obj("results", obj("data", Http.toArray(l)));
        });
        s.on("DELETE", "comment/{id}", true, r -> {
            JsonObject c = db.comments.get(r.p(0));
            if (c == null) throw Http.notFound("Comment");
            JsonObject post = db.posts.get(str(c, "post_id"));
            if (!str(c, "_author").equals(r.meId()) && (post == null || !str(post, "_author").equals(r.meId()))) throw bad("You can only delete your own comments");
            deleteComment(db, str(c, "id"));
            return ok("Comment deleted");
        });

        // ---- likes ----
        s.on("POST", "like", true, r -> {
            String type = AccountApi.firstOf(r, "like_type", "objectType", "object_type");
            String objectId = AccountApi.firstOf(r, "object_id", "objectLocalID", "objectId");
            if (objectId.isEmpty()) throw bad("object_id is required");
            JsonObject existing = db.likeOf(r.meId(), objectId);
            if (existing != null) return obj("results", obj("data", pub(existing)));
            String owner, postId;
            int noti;
            JsonObject c = db.comments.get(objectId);
            if (c != null) {
                owner = str(c, "_author");
                postId = str(c, "post_id");
                noti = "comment".equals(str(c, "_object_type")) ? 14 : 13;
            } else {
                JsonObject p = db.needPost(objectId);
                owner = str(p, "_author");
                postId = objectId;
                noti = Http.num(p, "post_type") == 1 ? 12 : 11;
            }
            if (db.hidden(r.meId(), owner)) throw Http.notFound("Post");
            JsonObject l = db.stamp(obj("like_type", type.isEmpty() ? (c != null ? "comment" : "post") : type, "object_id", objectId,
                    "post_id", postId, "is_deleted", false, "_user", r.meId()));
            db.likes.put(str(l, "id"), l);
            db.notify(owner, r.meId(), noti, objectId, postId, noti >= 13 ? "liked your comment" : "liked your " + (noti == 12 ? "document" : "post"), "");
            return obj("results", obj("data", pub(l)));
        });
        s.on("DELETE", "like/{id}", true, r -> {
            JsonObject l = db.likes.get(r.p(0));
            if (l == null || !str(l, "_user").equals(r.meId())) throw Http.notFound("Like");
            db.likes.remove(r.p(0));
            return ok("Like removed");
        });
        s.on("GET", "like/list", true, r -> {
            String objectId = r.q("object_id");
            if (objectId.isEmpty()) throw bad("object_id is required");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : Store.newestFirst(db.likes.values())) {
                if (str(x, "object_id").equals(objectId) && !db.hidden(r.meId(), str(x, "_user"))) {
                    l.add(obj("id", str(x, "id"), "created_at", str(x, "created_at"), "author", db.authorById(str(x, "_user"), r.me())));
                }
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("results", obj("data", Http.toArray(pg.items)), "next", pg.next, "count", l.size());
        });

        // ---- boards and clips ----
        s.on("POST", "clips/create", true, r -> {
            String objectId = r.need("object_id");
            JsonObject p = db.needPost(objectId);
            JsonObject board = r.str("board").isEmpty() ? db.defaultBoard(r.meId()) : myBoard(db, r, r.str("board"));
            for (JsonObject c : db.clips.values()) {
                if (str(c, "_author").equals(r.meId()) && str(c, "object_id").equals(objectId)) {
                    c.addProperty("board", str(board, "id"));
                    return obj("id", str(c, "id"), "board", str(board, "id"), "object_id", objectId);
                }
            }
            JsonObject c = db.stamp(obj("clip_type", Http.num(r.json(), "clip_type") == 0 ? 1 : Http.num(r.json(), "clip_type"),
                    "object_id", str(p, "id"), "board", str(board, "id"), "_author", r.meId()));
            db.clips.put(str(c, "id"), c);
            return obj("id", str(c, "id"), "board", str(board, "id"), "object_id", objectId);
        });
        s.on("DELETE", "clips/{id}", true, r -> {
            JsonObject c = db.clips.get(r.p(0));
            if (c == null || !str(c, "_author").equals(r.meId())) throw Http.notFound("Clip");
            db.clips.remove(r.p(0));
            return ok("Removed from board");
        });
        s.on("GET", "clips", true, r -> {
            JsonObject b = viewBoard(db, r, r.q("board"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(db.clips.values())) {
                JsonObject p = db.posts.get(str(c, "object_id"));
                if (!str(c, "board").equals(str(b, "id")) || p == null) continue;
                l.add(obj("id", str(c, "id"), "author", str(c, "_author"), "clip_type", Http.num(c, "clip_type"), "board", str(b, "id"),
                        "created_at", str(c, "created_at"), "object_json", db.fullPost(p, r.me())));
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("count", l.size(), "next", pg.next, "results", Http.toArray(pg.items));
        });
        s.on("GET", "clips/boards/myboards", true, r -> {
            db.defaultBoard(r.meId());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : Store.newestFirst(db.boards.values())) if (str(b, "_author").equals(r.meId())) l.add(b);
            l.sort((a, b) -> Boolean.compare(flag(b, "is_default_board"), flag(a, "is_default_board")));
            return boards(db, r, l);
        });
        s.on("GET", "clips/boards/top", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : db.boards.values()) if (!flag(b, "is_private") && !db.hidden(r.meId(), str(b, "_author"))) l.add(b);
            l.sort((a, b) -> Http.num(b, "visits") * 10 + clipCount(db, b) - Http.num(a, "visits") * 10 - clipCount(db, a));
            return boards(db, r, l);
        });
        s.on("POST", "clips/boards/create", true, r -> {
            String name = r.need("name");
            for (JsonObject b : db.boards.values()) if (str(b, "_author").equals(r.meId()) && str(b, "name").equalsIgnoreCase(name)) throw bad("You already have a board named " + name);
            JsonObject b = db.stamp(obj("name", name, "description", r.str("description"), "visits", 0, "is_default_board", false,
                    "is_private", r.bool("is_private"), "_author", r.meId()));
            db.boards.put(str(b, "id"), b);
            return db.board(b, r.me());
        });
        s.on("PATCH", "clips/boards/{id}", true, r -> {
            JsonObject b = myBoard(db, r, r.p(0));
            if (r.json().has("name")) b.addProperty("name", r.need("name"));
            if (r.json().has("description")) b.addProperty("description", r.str("description"));
            if (r.json().has("is_private")) b.addProperty("is_private", r.bool("is_private"));
            return db.board(b, r.me());
        });
        s.on("GET", "clips/boards/{id}", true, r -> db.board(viewBoard(db, r, r.p(0)), r.me()));
        s.on("DELETE", "clips/boards/{id}", true, r -> {
            JsonObject b = myBoard(db, r, r.p(0));
            if (flag(b, "is_default_board")) throw bad("The default board cannot be deleted");
            db.clips.values().removeIf(c -> str(c, "board").equals(str(b, "id")));
            db.boards.remove(str(b, "id"));
            return ok("Board deleted");
        });
        s.on("POST", "clips/change_board", true, r -> {
            JsonObject c = db.clips.get(r.need("clip"));
            if (c == null || !str(c, "_author").equals(r.meId())) throw Http.notFound("Clip");
            JsonObject to = myBoard(db, r, r.need("new_board"));
            c.addProperty("board", str(to, "id"));
            return ok("Moved to " + str(to, "name"));
        });
        s.on("POST", "clips/detach_board", true, r -> {
            String clipId = AccountApi.firstOf(r, "clip", "clip_id", "id", "bookmark_id");
            String objectId = r.str("object_id");
            boolean removed = db.clips.values().removeIf(c -> str(c, "_author").equals(r.meId())
                    && (str(c, "id").equals(clipId) || (!objectId.isEmpty() && str(c, "object_id").equals(objectId)
                    && (r.str("board").isEmpty() || str(c, "board").equals(r.str("board"))))));
            if (!removed) throw Http.notFound("Clip");
            return ok("Removed from board");
        });
        s.on("POST", "clips/boards/{id}/visit", true, r -> {
            JsonObject b = viewBoard(db, r, r.p(0));
            if (!str(b, "_author").equals(r.meId())) b.addProperty("visits", Http.num(b, "visits") + 1);
            return ok("Visited");
        });

        // ---- knowledge documents ----
        s.on("GET", "document/doctypes", false, r -> obj("results", obj("data", db.list("document_types"))));
        s.on("GET", "users/interests/some", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.list("interests")) a.add(obj("id", e.getAsJsonObject().get("id"), "display_string", str(e.getAsJsonObject(), "display_string")));
            return a;
        });
        s.on("GET", "document", true, r -> {
            Set<String> types = new HashSet<>(r.qs("dt[]"));
            types.addAll(r.qs("dt"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : visiblePosts(db, r.meId(), 1)) {
                if (!types.isEmpty() && !types.contains(str(p.getAsJsonObject("document_type"), "id"))) continue;
                if (!r.q("author").isEmpty() && !str(p, "_author").equals(r.q("author"))) continue;
                if (!r.q("category").isEmpty() && !str(p, "category").equals(r.q("category"))) continue;
                l.add(db.fullPost(p, r.me()));
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            // one author's documents (getUserDocuments) are read as DocFeedResponse: results is the list itself
            if (!r.q("author").isEmpty()) return obj("count", l.size(), "next", pg.next, "previous", null, "results", Http.toArray(pg.items));
            return obj("count", l.size(), "results", obj("data", Http.toArray(pg.items)), "next", pg.next);
        });
        s.on("GET", "document/cat", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : visiblePosts(db, r.meId(), 1)) if (str(p, "category").equals(r.q("category"))) l.add(db.fullPost(p, r.me()));
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("count", l.size(), "next", pg.next, "previous", null, "results", Http.toArray(pg.items));
        });
        s.on("POST", "document", true, r -> {
            String title = r.need("title");
            String type = r.need("document_type");
            if (db.find("document_types", "id", type) == null) throw bad("Unknown document type");
            if (r.arr("medias").size() == 0) throw bad("Attach a document");
            for (JsonElement e : r.arr("medias")) {
                if (!e.isJsonObject() || str(e.getAsJsonObject(), "name").trim().isEmpty()) throw bad("Every document needs a file name");
            }
            JsonObject in = r.json().deepCopy();
            in.addProperty("title", title);
            in.addProperty("post_type", 1);
            JsonObject p = db.newPost(r.meId(), in, r.arr("medias"));
            return db.fullPost(p, r.me());
        });
        s.on("GET", "document/{id}", true, r -> {
            JsonObject p = db.needPost(r.p(0));
            if (Http.num(p, "post_type") != 1 || db.hidden(r.meId(), str(p, "_author"))) throw Http.notFound("Document");
            JsonObject d = db.fullPost(p, r.me());
            JsonObject out = d.deepCopy();
            out.add("results", obj("data", d));
            return out;
        });
        s.on("DELETE", "document/{id}", true, r -> {
            JsonObject p = db.needPost(r.p(0));
            if (Http.num(p, "post_type") != 1) throw Http.notFound("Document");
            deletePost(db, r, p);
            return ok("Document deleted");
        });

        // ---- news ----
        s.on("GET", "headline/list", true, r -> {
            Set<String> interests = new HashSet<>(r.qs("q[]"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : news(db)) {
                if (!interests.isEmpty() && Collections.disjoint(interests, Http.strings(arr(p, "interest_category")))) continue;
                l.add(db.fullPost(p, r.me()));
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("results", obj("data", Http.toArray(pg.items)), "next", pg.next, "count", l.size());
        });
        s.on("POST", "headline/{id}/increase_views", true, r -> {
            JsonObject p = db.needPost(r.p(0));
            p.addProperty("view_count", Http.num(p, "view_count") + 1);
            return ok("Counted");
        });
        s.on("GET", "article/list", true, r -> {
            Http.Page<JsonObject> pg = Http.page(r, articles(db), 20);
            return obj("articles", Http.toArray(pg.items), "next", pg.next);
        });
        s.on("POST", "article/same_date_articles", true, r -> {
            String id = r.need("article_data");
            JsonObject sel = null;
            for (JsonObject a : db.articles) if (str(a, "id").equals(id)) sel = a;
            if (sel == null) throw Http.notFound("Article");
            String day = str(sel, "created_at").substring(0, 10);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : articles(db)) if (str(a, "created_at").startsWith(day)) l.add(a);
            return obj("articles", Http.toArray(l), "next", null, "selected_article_id", id);
        });

        // ---- search and recommendations ----
        s.on("GET", "search/{index}", true, r -> {
            String q = r.q("q");
            String mid = r.meId();
            List<JsonObject> l = new ArrayList<>();
            switch (r.p(0)) {
                case "users":
                    for (JsonObject u : db.users.values()) {
                        if (!db.hidden(mid, str(u, "id")) && Http.num(u, "account_status") < 4 && (like(db.fullName(u), q) || like(str(u, "designation"), q) || like(str(u, "city"), q))) {
                            l.add(db.author(u, r.me()));
                        }
                    }
                    break;
                case "posts":
                case "video_posts":
                    for (JsonObject p : visiblePosts(db, mid, 0)) {
                        if (!(like(str(p, "content"), q) || like(str(p, "title"), q))) continue;
                        boolean video = false;
                        for (JsonObject m : db.mediasOf(p)) video |= Http.num(m, "mediaType") == 1;
                        if (r.p(0).equals("posts") || video) l.add(db.fullPost(p, r.me()));
                    }
                    break;
                case "knowledges":
                    for (JsonObject p : visiblePosts(db, mid, 1)) if (like(str(p, "title"), q) || like(str(p, "content"), q)) l.add(db.fullPost(p, r.me()));
                    break;
                case "news_post":
                case "news":
                    for (JsonObject p : news(db)) if (like(str(p, "title"), q) || like(str(p, "content"), q)) l.add(db.fullPost(p, r.me()));
                    break;
                default:
                    throw Http.notFound("Search index " + r.p(0));
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return Http.hits(pg.items, pg.next);
        });
        s.on("GET", "search/users/name_search", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                String id = str(u, "id");
                if (!id.equals(r.meId()) && !db.hidden(r.meId(), id) && Http.num(u, "account_status") < 4 && (like(db.fullName(u), r.q("q")) || like(str(u, "username"), r.q("q")))) {
                    l.add(db.author(u, r.me()));
                }
            }
            l.sort((a, b) -> Boolean.compare(flag(b, "is_following"), flag(a, "is_following")));
            return Http.hits(l.subList(0, Math.min(20, l.size())), null);
        });
        s.on("GET", "suggestions", true, r -> {
            JsonArray users = new JsonArray(), prods = new JsonArray(), docs = new JsonArray();
            for (String id : AccountApi.suggestions(db, r.me())) if (users.size() < 10) users.add(db.author(db.users.get(id), r.me()));
            for (JsonObject p : Store.newestFirst(db.products.values())) if (prods.size() < 10) prods.add(BusinessApi.product(db, p));
            for (JsonObject p : visiblePosts(db, r.meId(), 1)) if (docs.size() < 10 && !str(p, "_author").equals(r.meId())) docs.add(db.fullPost(p, r.me()));
            return obj("suggested_users", users, "suggested_products", prods, "suggested_docs", docs);
        });
    }

    // ---- helpers ----

    /** Posts of a type (0 post, 1 document) newest first, without news and hidden authors. */
    static List<JsonObject> visiblePosts(Store db, String viewer, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(db.posts.values())) {
            if (!"news".equals(str(p, "_kind")) && Http.num(p, "post_type") == type && !db.hidden(viewer, str(p, "_author"))) l.add(p);
        }
        return l;
    }

    static List<JsonObject> news(Store db) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(db.posts.values())) if ("news".equals(str(p, "_kind"))) l.add(p);
        return l;
    }

    static List<JsonObject> articles(Store db) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Store.newestFirst(db.articles)) l.add(pub(a));
        return l;
    }

    static void deletePost(Store db, Http.Req r, JsonObject p) {
        String author = str(p, "_author");
        boolean mine = author.equals(r.meId());
        JsonObject v = db.vendorOfUser(author);
        if (!mine && (v == null || !db.ownedVendors(r.meId()).contains(v))) throw bad("You can only delete your own posts");
        String id = str(p, "id");
        for (JsonElement m : arr(p, "_medias")) db.media.remove(m.getAsString());
        List<String> cs = new ArrayList<>();
        for (JsonObject c : db.comments.values()) if (str(c, "post_id").equals(id)) cs.add(str(c, "id"));
        for (String c : cs) deleteComment(db, c);
        db.likes.values().removeIf(l -> str(l, "object_id").equals(id));
        db.clips.values().removeIf(c -> str(c, "object_id").equals(id));
        db.shares.values().removeIf(sh -> str(sh, "_shared_post").equals(id));
        db.posts.remove(id);
    }

    static void deleteComment(Store db, String id) {
        List<String> replies = new ArrayList<>();
        for (JsonObject c : db.comments.values()) if (str(c, "_object_id").equals(id)) replies.add(str(c, "id"));
        for (String c : replies) deleteComment(db, c);
        db.likes.values().removeIf(l -> str(l, "object_id").equals(id));
        db.comments.remove(id);
    }

    static JsonObject myBoard(Store db, Http.Req r, String id) {
        JsonObject b = db.boards.get(id);
        if (b == null || !str(b, "_author").equals(r.meId())) throw Http.notFound("Board");
        return b;
    }

    static JsonObject viewBoard(Store db, Http.Req r, String id) {
        JsonObject b = db.boards.get(id);
        if (b == null || (!str(b, "_author").equals(r.meId()) && (flag(b, "is_private") || db.hidden(r.meId(), str(b, "_author"))))) {
            throw Http.notFound("Board");
        }
        return b;
    }

    static int clipCount(Store db, JsonObject b) {
        int n = 0;
        for (JsonObject c : db.clips.values()) if (str(c, "board").equals(str(b, "id"))) n++;
        return n;
    }

    static JsonObject boards(Store db, Http.Req r, List<JsonObject> l) {
        Http.Page<JsonObject> pg = Http.page(r, l, 20);
        JsonArray a = new JsonArray();
        for (JsonObject b : pg.items) a.add(db.board(b, r.me()));
        return obj("results", obj("boards", a, "next", pg.next, "count", l.size()));
    }
}
