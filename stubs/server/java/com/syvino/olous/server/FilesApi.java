// Stand-in for the app's backend server: everything outside /api/v1/ - the S3 bucket the app
// uploads to (path-style PUT object and multipart upload), the media/CDN file URLs, generated PDFs
// (CV, documents, guide), the HTML pages of the app's web views (messaging, enquiry form, terms,
// share links) and /__outbox, where a run reads the mail and SMS messages the server "sent".
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.syvino.olous.server.Http.obj;
import static com.syvino.olous.server.Http.str;

/**
 * Every request is handled while holding the lock on the shared Store, so concurrent requests
 * cannot interleave their reads and writes of files, uploads, chat messages and blocks. serve
 * picks a handler by Host header and path, tried in a fixed order: the S3 bucket, the outbox, the
 * chat pages, the enquiry form, generated PDFs and share links come first. After those it tries
 * stored files, then media PDFs rebuilt from posts or vendor catalogues, then the PAGES table, and
 * otherwise answers 404. A multipart upload runs as initiate, part PUTs, then complete or abort,
 * with its state kept in the Store's uploads and uploadParts maps under the upload id.
 */
final class FilesApi {
    private FilesApi() {
    }

    static final String BUCKET = "olous";
    static final String S3_NS = "http://s3.amazonaws.com/doc/2006-03-01/";

    static Object serve(OlousServer s, Http.Req r) throws Exception {
        Store db = s.db;
        synchronized (db) {
            String path = r.path;
            String host = r.headers.containsKey("host") ? r.headers.get("host") : "";
            // virtual-host style S3 (bucket.host/key) or path style (host/bucket/key)
            if (host.startsWith(BUCKET + ".")) return s3(db, r, path);
            if (path.equals(BUCKET) || path.startsWith(BUCKET + "/")) return s3(db, r, path.equals(BUCKET) ? "" : path.substring(BUCKET.length() + 1));
            if (path.equals("__outbox")) {
                JsonArray a = new JsonArray();
                for (JsonObject m : db.outboxFor(r.q("to"))) a.add(m);
                return obj("to", r.q("to"), "messages", a);
            }
            if (path.startsWith("mobile")) return messaging(db, r);
            if (path.equals("enquire")) return enquire(db, r);
            if (path.equals("guides/cvguide.pdf")) {
                return pdf("CV guide", Arrays.asList("1. Start with your contact details and a short summary.",
                        "2. List experience newest first, each with its responsibilities.", "3. Add education, key skills and software.",
                        "4. Keep it to two pages and check spelling."));
            }
            if (path.startsWith("olous_cv/") && !path.startsWith("olous_cv/attachments/")) return cv(db, path.substring(path.lastIndexOf('/') + 1));
            if (path.startsWith("s/")) return share(db, path);
            if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) return Http.text(405, "text/plain", "Method not allowed");
            if (db.files.containsKey(path)) return file(db, path);
            if (path.startsWith("media/") && path.toLowerCase().endsWith(".pdf")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                for (JsonObject m : db.media.values()) {
                    if (str(m, "name").equals(name)) {
                        JsonObject p = db.posts.get(str(m, "post"));
                        return pdf(p == null ? name : str(p, "title"), Arrays.asList(p == null ? "" : str(p, "content"), "File: " + name));
                    }
                }
                for (JsonObject v : db.vendors.values()) {
                    for (JsonElement c : Http.arr(v, "catalouges")) {
                        if (str(c.getAsJsonObject(), "name").equals(name)) return pdf(str(v, "name") + " catalogue", Arrays.asList(str(v, "short_desrciption")));
                    }
                }
            }
            String page = PAGES.get(path);
            if (page != null) return html(page.split("\\|")[0], page.split("\\|")[1]);
            return Http.text(404, "text/plain; charset=utf-8", "Not found: /" + path);
        }
    }

    static final Map<String, String> PAGES = new TreeMap<>();

    static {
        PAGES.put("", "Home|This server stands in for the app's backend.");
        PAGES.put("terms", "Terms of use|Use the service lawfully and respect other members. Content you post stays yours; you grant us the right to show it in the app.");
        PAGES.put("privacy", "Privacy policy|We keep the details you enter in your profile and the content you post, and use them only to run the service.");
    }

    // ---- S3 ----

    static Object s3(Store db, Http.Req r, String key) throws Exception {
        // Listing the bucket gives an empty ListBucketResult with no Contents entries, whatever is
        // stored, unlike S3, which lists the bucket's objects.
        if (key.isEmpty()) return xml(200, "<ListBucketResult xmlns=\"" + S3_NS + "\"><Name>" + BUCKET + "</Name></ListBucketResult>");
        String uploadId = r.q("uploadId");
        switch (r.method) {
            case "PUT": {
                byte[] body = decodeChunked(r);
                // The failingUploads counter makes the next N PUTs, part uploads included, fail
                // with AccessDenied after their bodies are read. S3 has no such countdown and
                // answers according to credentials and bucket policy.
                if (db.failingUploads > 0) {
                    db.failingUploads--;
                    return s3Error(403, "AccessDenied", "Access Denied");
                }
                if (!uploadId.isEmpty()) {
                    Map<Integer, byte[]> parts = db.uploadParts.get(uploadId);
                    if (parts == null) return s3Error(404, "NoSuchUpload", "Unknown upload " + uploadId);
                    parts.put(r.qi("partNumber", 1), body);
                    return new Http.Raw(200, "application/xml", new byte[0]).header("ETag", "\"" + md5(body) + "\"");
                }
                db.files.put(key, body);
                db.fileTypes.put(key, r.headers.containsKey("content-type") ? r.headers.get("content-type") : type(key));
                return new Http.Raw(200, "application/xml", new byte[0]).header("ETag", "\"" + md5(body) + "\"");
            }
            case "POST": {
                if (r.has("uploads")) {
                    String id = db.hex(16);
                    db.uploads.put(id, obj("key", key, "type", r.headers.containsKey("content-type") ? r.headers.get("content-type") : type(key)));
                    db.uploadParts.put(id, new TreeMap<Integer, byte[]>());
                    return xml(200, "<InitiateMultipartUploadResult xmlns=\"" + S3_NS + "\"><Bucket>" + BUCKET + "</Bucket><Key>" + esc(key)
                            + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                }
                // Completion ignores the part list in the request body and joins every uploaded
                // part in ascending part-number order, which the TreeMap provides. S3 assembles
                // only the parts the request names and checks their ETags.
                Map<Integer, byte[]> parts = db.uploadParts.remove(uploadId);
                JsonObject up = db.uploads.remove(uploadId);
                if (parts == null || up == null) return s3Error(404, "NoSuchUpload", "Unknown upload " + uploadId);
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                ByteArrayOutputStream digests = new ByteArrayOutputStream();
                for (byte[] p : parts.values()) {
                    all.write(p);
                    digests.write(MessageDigest.getInstance("MD5").digest(p));
                }
                db.files.put(key, all.toByteArray());
                db.fileTypes.put(key, str(up, "type"));
                String etag = md5(digests.toByteArray()) + "-" + parts.size();
                return xml(200, "<CompleteMultipartUploadResult xmlns=\"" + S3_NS + "\"><Location>/" + BUCKET + "/" + esc(key) + "</Location><Bucket>"
                        + BUCKET + "</Bucket><Key>" + esc(key) + "</Key><ETag>&quot;" + etag + "&quot;</ETag></CompleteMultipartUploadResult>");
            }
            case "DELETE":
                // Aborting an unknown upload id still answers 204 here, whereas S3 reports
                // NoSuchUpload (404) for an upload it does not know.
                if (!uploadId.isEmpty()) {
                    db.uploads.remove(uploadId);
                    db.uploadParts.remove(uploadId);
                } else {
                    db.files.remove(key);
                }
                return new Http.Raw(204, "application/xml", new byte[0]);
            default:
                if (!db.files.containsKey(key)) return s3Error(404, "NoSuchKey", "The specified key does not exist.");
                return file(db, key);
        }
    }

    /** Undoes the SDK's aws-chunked signing envelope ("<hex size>;chunk-signature=...\r\n<data>\r\n"). */
    static byte[] decodeChunked(Http.Req r) {
        String sha = r.headers.containsKey("x-amz-content-sha256") ? r.headers.get("x-amz-content-sha256") : "";
        String enc = r.headers.containsKey("content-encoding") ? r.headers.get("content-encoding") : "";
        if (!sha.startsWith("STREAMING-") && !enc.contains("aws-chunked")) return r.raw;
        byte[] in = r.raw;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String header = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            // Each chunk-signature is discarded without being verified, and anything after the
            // zero-size chunk is dropped. S3 checks every chunk-signature against the request's
            // signing key.
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            i = eol + 2;
            if (size == 0) break;
            out.write(in, i, Math.min(size, in.length - i));
            i += size + 2;
        }
        return out.toByteArray();
    }

    static Http.Raw file(Store db, String key) throws Exception {
        byte[] b = db.files.get(key);
        String t = db.fileTypes.get(key);
        return new Http.Raw(200, t == null || t.isEmpty() ? type(key) : t, b).header("ETag", "\"" + md5(b) + "\"");
    }

    static Http.Raw xml(int code, String body) {
        return Http.text(code, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body);
    }

    static Http.Raw s3Error(int code, String c, String message) {
        return xml(code, "<Error><Code>" + c + "</Code><Message>" + esc(message) + "</Message></Error>");
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".doc")) return "application/msword";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        return "application/octet-stream";
    }

    // ---- PDFs ----

    static Http.Raw cv(Store db, String cvId) {
        JsonObject cv = db.cvs.get(cvId);
        JsonObject u = cv == null ? null : db.users.get(str(cv, "user"));
        if (u == null) return Http.text(404, "text/plain", "No such CV");
        List<String> lines = new ArrayList<>();
        JsonObject contact = AccountApi.cv(u);
        lines.add(str(u, "designation"));
        lines.add("Email: " + str(contact, "cv_email") + "   Phone: " + str(contact, "cv_country_code") + " " + str(contact, "cv_phone"));
        lines.add(str(u, "city") + " " + str(u, "country"));
        lines.add(str(u, "about"));
        for (JsonObject d : AccountApi.orgsOf(db, str(u, "id"))) {
            String org = str(d.getAsJsonObject("organization"), "name");
            boolean edu = Http.flag(d, "is_edu_detail");
            lines.add((edu ? "Education: " + str(d, "degree") + " " + str(d, "department") : "Experience: " + str(d, "designation")) + " at " + org
                    + " (" + str(d, "start_date") + " - " + (Http.flag(d, "current_org") ? "present" : str(d, "end_date")) + ")");
            for (String x : Http.strings(Http.arr(d, "responsibilities"))) lines.add("  - " + x);
        }
        for (String sec : new String[]{"key_skills", "soft_skills"}) {
            if (!u.has("_" + sec)) continue;
            List<String> skills = new ArrayList<>();
            for (JsonElement e : Http.arr(u.getAsJsonObject("_" + sec), sec)) skills.add(str(e.getAsJsonObject(), "skill"));
            lines.add(sec.replace('_', ' ') + ": " + String.join(", ", skills));
        }
        return pdf(db.fullName(u), lines);
    }

    /** A minimal one-page PDF (Helvetica text) with a title and lines. */
    static Http.Raw pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 50 790 Td (" + pdfEsc(title) + ") Tj /F1 11 Tf");
        int n = 0;
        for (String l : lines) {
            if (l == null || l.trim().isEmpty()) continue;
            content.append(" 0 -").append(n++ == 0 ? 28 : 16).append(" Td (").append(pdfEsc(l.length() > 95 ? l.substring(0, 95) : l)).append(") Tj");
            if (n > 44) break;
        }
        content.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Http.Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    static String pdfEsc(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- web pages ----

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Http.Raw html(String title, String body) {
        return html(title, "", body);
    }

    /** A page whose description (og:description) is what link previews show for it. */
    static Http.Raw html(String title, String description, String body) {
        String meta = description.isEmpty() ? "" : "<meta property=\"og:description\" content=\"" + esc(description) + "\">";
        return Http.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\">" + meta + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    /**
     * The chat web app: the conversation list (/mobile/), one conversation (/mobile/conversation/<id or new>/)
     * and the page's own calls (POST /mobile/api/<send|block|unblock|delete>/). The pages talk to the
     * app through its JavaScript bridge (window._dsbridge): they report dataLoaded, open a conversation
     * with getConversationHandler, report the block state with conversationStatus, and answer the app's
     * send_message, block_chat, unblock_chat, delete_chat and messageSearchQuery calls.
     */
    static Http.Raw messaging(Store db, Http.Req r) {
        JsonObject me = db.userForAccess(r.q("token"));
        if (me == null) return html("Messages", "<p>Your session has expired. Please sign in again.</p>");
        String mid = str(me, "id");
        String[] seg = r.path.split("/");
        if (seg.length >= 3 && seg[1].equals("api")) return chatApi(db, r, mid, seg[2]);
        String script = "<script>var TOKEN=" + js(r.q("token")) + ";window._dsbridgeHandlers={};"
                + "function bridge(n,d){return window._dsbridge?window._dsbridge.call(n,JSON.stringify({data:d})):null;}"
                + "function api(a,d){var x=new XMLHttpRequest();x.open('POST','/mobile/api/'+a+'/?token='+encodeURIComponent(TOKEN),false);"
                + "x.setRequestHeader('Content-Type','application/json');x.send(JSON.stringify(d));return JSON.parse(x.responseText);}"
                + "window.addEventListener('load',function(){bridge('dataLoaded',{success:true});if(window.onReady)onReady();});</script>";
        if (seg.length >= 3 && seg[1].equals("conversation")) {
            JsonObject other = null;
            if (seg[2].equals("new")) {
                other = db.user(r.q("slug"));
            } else {
                // the app puts the conversation id in the path as Base64 without padding (utlis/Uuid)
                String given = seg[2], decoded = "";
                try {
                    decoded = new String(java.util.Base64.getDecoder().decode(given), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    // a plain id
                }
                for (JsonObject u : db.users.values()) {
                    String cid = AccountApi.conversationId(mid, str(u, "id"));
                    if (cid.equals(given) || cid.equals(decoded)) other = u;
                }
            }
            if (other == null || db.hidden(mid, str(other, "id"))) return html("Conversation", "<p>This conversation is not available.</p>");
            String oid = str(other, "id"), cid = AccountApi.conversationId(mid, oid);
            StringBuilder msgs = new StringBuilder("<div id=\"messages\">");
            for (JsonObject m : db.chatMessages) {
                if (!str(m, "conversation").equals(cid)) continue;
                msgs.append("<p class=\"message\"><b>").append(esc(db.fullName(str(m, "from").equals(mid) ? me : other))).append(":</b> ")
                        .append(esc(str(m, "message"))).append("</p>");
            }
            if (msgs.indexOf("<p") < 0) msgs.append("<p id=\"empty\">No messages yet.</p>");
            String ctx = "<script>var WITH=" + js(oid) + ";"
                    + "_dsbridgeHandlers.send_message=function(p){p=JSON.parse(p);var r=api('send',{with:WITH,message:p.message});"
                    + "if(r.success){var e=document.getElementById('empty');if(e)e.remove();var q=document.createElement('p');q.className='message';"
                    + "q.textContent=p.message;document.getElementById('messages').appendChild(q);}return r;};"
                    + "_dsbridgeHandlers.block_chat=function(){return api('block',{with:WITH});};"
                    + "_dsbridgeHandlers.unblock_chat=function(){return api('unblock',{with:WITH});};"
                    + "_dsbridgeHandlers.delete_chat=function(){return api('delete',{with:WITH});};"
                    + "function onReady(){bridge('conversationStatus'," + !db.chatBlocks.contains(mid + "|" + oid) + ");}</script>";
            return html(db.fullName(other), script + ctx + "<p id=\"conversation\" data-id=\"" + cid + "\">Conversation between "
                    + esc(db.fullName(me)) + " and <a href=\"#\" onclick=\"bridge('openProfileHandler'," + esc(js(oid)) + ");return false;\">"
                    + esc(db.fullName(other)) + "</a>.</p>" + msgs + "</div>");
        }
        StringBuilder sb = new StringBuilder("<ul id=\"conversations\">");
        for (JsonObject u : db.users.values()) {
            String id = str(u, "id"), cid = AccountApi.conversationId(mid, id);
            if (id.equals(mid) || db.hidden(mid, id) || !(AccountApi.chatBuddies(db, mid, id) || hasMessages(db, cid))) continue;
            String blockedBy = db.chatBlocks.contains(mid + "|" + id) ? mid : db.chatBlocks.contains(id + "|" + mid) ? id : "";
            JsonObject with = obj("profile_image", str(u, "profile_image"), "full_name", db.fullName(u), "slug", str(u, "slug"), "user_id", id,
                    "about", str(u, "about"), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"));
            String data = js(obj("conversation_with", with, "uid", cid, "blocked_by", blockedBy));
            sb.append("<li><a href=\"#\" onclick=\"bridge('getConversationHandler',").append(esc(data)).append(");return false;\">")
                    .append(esc(db.fullName(u))).append("</a></li>");
        }
        String search = "<script>_dsbridgeHandlers.messageSearchQuery=function(p){var q=JSON.parse(p).query.toLowerCase();"
                + "var l=document.querySelectorAll('#conversations li');for(var i=0;i<l.length;i++)"
                + "l[i].style.display=l[i].textContent.toLowerCase().indexOf(q)>=0?'':'none';return {success:true};};</script>";
        return html("Messages", script + search + sb.append("</ul>"));
    }

    static boolean hasMessages(Store db, String cid) {
        for (JsonObject m : db.chatMessages) if (str(m, "conversation").equals(cid)) return true;
        return false;
    }

    /** The chat page's calls; each answers {success[, conversation_id][, message]}. */
    static Http.Raw chatApi(Store db, Http.Req r, String mid, String action) {
        JsonObject other = db.user(r.str("with"));
        JsonObject res;
        if (!"POST".equals(r.method) || other == null || db.hidden(mid, str(other, "id"))) {
            res = obj("success", false, "message", "This conversation is not available");
        } else {
            String oid = str(other, "id"), cid = AccountApi.conversationId(mid, oid);
            switch (action) {
                case "send":
                    if (db.chatBlocks.contains(mid + "|" + oid) || db.chatBlocks.contains(oid + "|" + mid)) {
                        res = obj("success", false, "message", "This conversation is blocked");
                    } else if (r.str("message").trim().isEmpty()) {
                        res = obj("success", false, "message", "Please enter message!");
                    } else {
                        db.chatMessages.add(db.stamp(obj("conversation", cid, "from", mid, "to", oid, "message", r.str("message"))));
                        res = obj("success", true, "conversation_id", cid);
                    }
                    break;
                case "block":
                    db.chatBlocks.add(mid + "|" + oid);
                    res = obj("success", true);
                    break;
                case "unblock":
                    db.chatBlocks.remove(mid + "|" + oid);
                    res = obj("success", true);
                    break;
                case "delete":
                    db.chatMessages.removeIf(m -> str(m, "conversation").equals(cid));
                    res = obj("success", true);
                    break;
                default:
                    res = obj("success", false, "message", "Unknown action");
            }
        }
        return Http.text(200, "application/json", OlousServer.GSON.toJson(res));
    }

    /** A value as a JavaScript literal that is safe inside a script element. */
    static String js(Object v) {
        return OlousServer.GSON.toJson(v instanceof String ? new com.google.gson.JsonPrimitive((String) v) : (JsonElement) v).replace("</", "<\\/");
    }

    /** The enquiry form web view: GET shows it, POST (form-encoded) files the enquiry (or, without a vendor, a requirement). */
    static Object enquire(Store db, Http.Req r) {
        JsonObject me = db.userForAccess(r.q("token"));
        JsonObject v = db.vendors.get(r.q("vendor_id"));
        String title = r.q("vendor_id").isEmpty() ? "Post your requirement" : "Enquire " + (v == null ? r.q("vendor_name") : str(v, "name"));
        if (me == null) return html(title, "<p>Your session has expired. Please sign in again.</p>");
        if (v == null && !r.q("vendor_id").isEmpty()) return html(title, "<p>This company is not available.</p>");
        if ("POST".equals(r.method)) {
            Map<String, List<String>> form = Http.parseQuery(new String(r.raw, StandardCharsets.UTF_8));
            JsonObject body = new JsonObject();
            for (Map.Entry<String, List<String>> e : form.entrySet()) body.addProperty(e.getKey(), e.getValue().get(0));
            Http.Req json = new Http.Req("POST", "vendors/enquiry", "", r.headers, OlousServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            json.user = me;
            try {
                BusinessApi.newLead(db, json, v);
            } catch (Http.ApiError e) {
                return html(title, "<p class=\"error\">" + esc(e.getMessage()) + "</p>");
            }
            return html(title, "<p id=\"done\">Thank you, your " + (v == null ? "requirement was posted" : "enquiry was sent to " + esc(str(v, "name"))) + ".</p>");
        }
        JsonObject cv = AccountApi.cv(me);
        StringBuilder cats = new StringBuilder();
        if (v == null) {
            cats.append("<p><label>Category <select name=\"category\">");
            for (JsonElement e : db.list("company_categories")) {
                cats.append("<option value=\"").append(str(e.getAsJsonObject(), "id")).append("\">").append(esc(str(e.getAsJsonObject(), "name"))).append("</option>");
            }
            cats.append("</select></label></p>");
        }
        return html(title, "<form method=\"post\" action=\"/enquire/?" + esc(r.rawQuery) + "\">" + cats
                + "<p><label>Your name <input name=\"contact_name\" value=\"" + esc(db.fullName(me)) + "\"></label></p>"
                + "<p><label>Phone <input name=\"phone\" value=\"" + esc(str(cv, "cv_phone")) + "\"></label></p>"
                + "<p><label>Email <input name=\"email\" value=\"" + esc(str(cv, "cv_email")) + "\"></label></p>"
                + "<p><label>City <input name=\"city\" value=\"" + esc(str(me, "city")) + "\"></label></p>"
                + "<p><label>Requirement <textarea name=\"requirement\"></textarea></label></p>"
                + "<p><button type=\"submit\">Send</button></p></form>");
    }

    /** Share pages: /s/<type>/<identifier>. */
    static Http.Raw share(Store db, String path) {
        String[] seg = path.split("/");
        String id = seg.length > 2 ? seg[2] : "";
        JsonObject p = db.posts.get(id);
        if (p != null) return html(str(p, "title").isEmpty() ? "Post" : str(p, "title"), str(p, "content"), "<p>" + esc(str(p, "content")) + "</p>");
        JsonObject u = db.user(id);
        if (u != null) return html(db.fullName(u), "<p>" + esc(str(u, "designation")) + "</p><p>" + esc(str(u, "about")) + "</p>");
        JsonObject j = db.jobs.get(id);
        if (j != null) return html(str(j, "job_title"), "<p>" + esc(str(j, "company")) + ", " + esc(str(j, "city")) + "</p>");
        JsonObject v = db.vendors.get(id);
        if (v != null) return html(str(v, "name"), "<p>" + esc(str(v, "short_desrciption")) + "</p>");
        JsonObject pr = db.products.get(id);
        if (pr != null) return html(str(pr, "name"), "<p>" + esc(str(pr, "description")) + "</p>");
        JsonObject b = db.boards.get(id);
        if (b != null && !Http.flag(b, "is_private")) return html(str(b, "name"), "<p>" + esc(str(b, "description")) + "</p>");
        return Http.text(404, "text/plain", "This link is no longer available");
    }
}
