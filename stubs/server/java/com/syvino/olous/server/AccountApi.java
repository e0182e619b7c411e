// Stand-in for the app's backend server: accounts (signup with e-mail/SMS codes, login, tokens,
// passwords, devices), the profile and CV, follows, blocks and notifications.
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.syvino.olous.server.Http.arr;
import static com.syvino.olous.server.Http.bad;
import static com.syvino.olous.server.Http.flag;
import static com.syvino.olous.server.Http.obj;
import static com.syvino.olous.server.Http.ok;
import static com.syvino.olous.server.Http.pub;
import static com.syvino.olous.server.Http.str;

final class AccountApi {
    private AccountApi() {
    }

    static final List<String> PROFILE_FIELDS = Arrays.asList("first_name", "last_name", "designation", "city", "about",
            "country", "country_iso", "profile_image", "birthday", "interests", "profession_cat", "sectors", "organizations");
    static final List<String> CV_FIELDS = Arrays.asList("cv_email", "cv_phone", "cv_country_code", "dob");

    static void register(OlousServer s) {
        Store db = s.db;

        // ---- signup codes ----
        s.on("POST", "users/send_signup_email_for_verification", false, r -> {
            String email = r.need("email");
            if (!email.contains("@")) throw bad("Enter a valid email address");
            if (db.userByLogin(email) != null) throw bad("An account with this email already exists");
            db.issueOtp(email, "signup-email", "verify your email");
            return ok("A verification code was sent to " + email);
        });
        s.on("POST", "users/verify_signup_email_otp", false, r -> {
            String email = r.need("email");
            if (!db.checkOtp(email, "signup-email", r.need("otp"))) throw bad("Invalid or expired OTP");
            db.verifiedContacts.add("email:" + Store.key(email));
            return ok("Email verified");
        });
        s.on("POST", "users/get_phone_otp", false, r -> {
            String phone = r.need("phone");
            if (phone.replaceAll("[^0-9]", "").length() < 6) throw bad("Enter a valid phone number");
            if (db.userByLogin(phone) != null) throw bad("This phone number is already registered");
            db.issueOtp(phone, "phone", "verify your phone number");
            return ok("A verification code was sent to " + phone);
        });
        s.on("POST", "users/verify_phone_otp", false, r -> {
            String phone = r.need("phone");
            if (!db.checkOtp(phone, "phone", r.need("otp"))) throw bad("Invalid or expired OTP");
            String uid = r.str("user_id");
            if (!uid.isEmpty()) {
                JsonObject u = db.needUser(uid);
                u.addProperty("phone", phone);
                u.addProperty("is_phone_verified", true);
            } else {
                db.verifiedContacts.add("phone:" + Store.key(phone));
            }
            return obj("status", "success", "message", obj("message", "Phone number verified"));
        });

        // ---- registration and login ----
        s.on("POST", "accounts/registration", false, r -> {
            String email = r.need("email");
            String first = r.need("first_name");
            String p1 = r.need("password1");
            if (!p1.equals(r.str("password2"))) throw bad("The two passwords do not match");
            if (p1.length() < 6) throw bad("The password must have at least 6 characters");
            if (db.userByLogin(email) != null) throw bad("An account with this email already exists");
            String phone = r.str("phone").trim();
            boolean emailOk = db.verifiedContacts.contains("email:" + Store.key(email));
            boolean phoneOk = !phone.isEmpty() && db.verifiedContacts.contains("phone:" + Store.key(phone));
            if (!emailOk && !phoneOk) throw bad("Verify your email or phone number first");
            if (phoneOk && db.userByLogin(phone) != null) throw bad("This phone number is already registered");
            JsonObject u = db.newUser(email, phone, r.str("country_code"), first, r.str("last_name"), p1, r.arr("interests"));
            String username = r.str("username").trim();
            if (!username.isEmpty()) u.addProperty("username", username);
            for (String f : new String[]{"city", "about", "profile_image"}) if (!r.str(f).isEmpty()) u.addProperty(f, r.str(f));
            u.addProperty("is_email_verified", emailOk);
            u.addProperty("is_phone_verified", phoneOk);
            db.verifiedContacts.remove("email:" + Store.key(email));
            db.verifiedContacts.remove("phone:" + Store.key(phone));
            db.send(emailOk ? email : phone, "Welcome", "Welcome " + first + ", your account is ready.", "");
            return obj("id", str(u, "id"), "token", db.issueTokens(str(u, "id")), "user", db.author(u, u));
        });
        s.on("POST", "login", false, r -> {
            String ident = firstOf(r, "username", "email", "phone", "user_id", "userId");
            if (ident.isEmpty()) throw bad("username is required");
            JsonObject u = db.userByLogin(ident);
            String otp = r.str("otp").trim();
            if (!otp.isEmpty()) {
                if (u == null || !db.checkOtp(contact(ident, u), "login:" + str(u, "id"), otp)) throw bad("Invalid or expired OTP");
            } else {
                String pw = r.need("password");
                if (u == null || !pw.equals(str(u, "_password"))) throw bad("Unable to log in with the provided credentials");
            }
            u.addProperty("last_login", Store.now());
            return obj("id", str(u, "id"), "token", db.issueTokens(str(u, "id")), "user", db.author(u, u));
        });
        s.on("POST", "users/get_login_otp", false, r -> {
            String ident = firstOf(r, "username", "email", "phone", "user_id", "userId");
            if (ident.isEmpty()) throw bad("username is required");
            JsonObject u = db.userByLogin(ident);
            if (u == null) throw bad("No account found for " + ident);
            String to = contact(ident, u);
            db.issueOtp(to, "login:" + str(u, "id"), "log in");
            return ok("A login code was sent to " + to);
        });
        s.on("POST", "token/refresh", false, r -> {
            JsonObject pair = db.rotate(r.str("refresh"));
            if (pair == null) throw new Http.ApiError(401, "Token is invalid or expired");
            return pair;
        });
        s.on("POST", "users/forgot_pwd", false, r -> {
            String email = r.need("email");
            JsonObject u = db.userByLogin(email);
            if (u == null || !email.contains("@")) throw bad("No account with this email");
            db.issueOtp(email, "reset:" + str(u, "id"), "reset your password");
            return ok("A code to reset your password was sent to " + email);
        });
        s.on("POST", "users/otp/validate", false, r -> {
            String email = r.need("email");
            String pw = r.need("password");
            JsonObject u = db.userByLogin(email);
            if (u == null || !db.checkOtp(email, "reset:" + str(u, "id"), r.need("otp"))) throw bad("Invalid or expired OTP");
            if (pw.length() < 6) throw bad("The password must have at least 6 characters");
            u.addProperty("_password", pw);
            db.revokeTokens(str(u, "id"));
            return ok("Password changed");
        });
        s.on("POST", "email_verification", false, r -> {
            String email = r.need("email");
            db.issueOtp(email, "email-verification", "verify your email");
            return ok("A verification code was sent to " + email);
        });
        s.on("POST", "users/device", true, r -> {
            String device = r.need("device_id");
            db.devices.put(device, obj("user", r.meId(), "os", r.json().get("os"), "active", r.bool("active"), "token", r.str("token"), "device_id", device));
            return ok("Device registered");
        });
        s.on("POST", "logout", true, r -> {
            db.devices.remove(r.q("device_id"));
            db.logout(r.token);
            return ok("Logged out");
        });
        s.on("POST", "users/reset_pwd", true, r -> {
            JsonObject u = r.me();
            if (!r.need("old_password").equals(str(u, "_password"))) throw bad("Old password didn't match");
            String np = r.need("new_password");
            if (!np.equals(r.str("confirm_new_password"))) throw bad("The two passwords do not match");
            if (np.length() < 6) throw bad("The password must have at least 6 characters");
            u.addProperty("_password", np);
            return ok("Password changed");
        });
        s.on("POST", "users/send_email_for_verification", true, r -> {
            JsonObject u = r.me();
            String email = r.need("email");
            JsonObject other = db.userByLogin(email);
            if (other != null && other != u) throw bad("This email is used by another account");
            u.addProperty("_pending_email", email);
            db.issueOtp(email, "email:" + str(u, "id"), "verify your email");
            return ok("A verification code was sent to " + email);
        });
        s.on("POST", "users/verify_email_otp", true, r -> {
            JsonObject u = r.me();
            String email = str(u, "_pending_email").isEmpty() ? str(u, "email") : str(u, "_pending_email");
            if (!db.checkOtp(email, "email:" + str(u, "id"), r.need("otp"))) throw bad("Invalid or expired OTP");
            u.addProperty("email", email);
            u.addProperty("is_email_verified", true);
            u.remove("_pending_email");
            return ok("Email verified");
        });
        s.on("POST", "olous_user/delete_account", true, r -> {
            JsonObject u = r.me();
            if (!r.need("password").equals(str(u, "_password"))) throw bad("Incorrect password");
            String id = str(u, "id");
            u.addProperty("account_status", 4);
            u.addProperty("_delete_reason", r.str("reason") + " " + r.str("message"));
            db.following.remove(id);
            for (Set<String> f : db.following.values()) f.remove(id);
            db.revokeTokens(id);
            return ok("Your account was deleted");
        });

        // ---- profile ----
        s.on("GET", "users/current_user_details", true, r -> db.author(r.me(), r.me()));
        s.on("GET", "accounts/user", true, r -> db.author(r.me(), r.me()));
        s.on("PATCH", "users/current_user", true, r -> {
            JsonObject u = r.me();
            JsonObject in = r.json();
            for (String f : new String[]{"first_name"}) if (in.has(f) && str(in, f).trim().isEmpty()) throw bad(f + " may not be blank");
            for (String f : PROFILE_FIELDS) if (in.has(f)) u.add(f, in.get(f).deepCopy());
            JsonObject cv = cv(u);
            for (String f : CV_FIELDS) if (in.has(f)) cv.add(f, in.get(f).deepCopy());
            if (in.has("dob")) u.addProperty("birthday", str(in, "dob"));
            u.addProperty("updated_at", Store.now());
            return db.author(u, u);
        });
        s.on("GET", "users/current_user/cv_contact_info", true, r -> {
            JsonObject cv = cv(r.me());
            return obj("cv_phone", str(cv, "cv_phone"), "cv_country_code", str(cv, "cv_country_code"), "cv_email", str(cv, "cv_email"), "dob", str(cv, "dob"));
        });
        s.on("GET", "user_profile", true, r -> {
            String key = r.has("slug") ? r.q("slug") : r.q("user");
            JsonObject u = db.needUser(key);
            return profile(db, u, r.me());
        });
        s.on("GET", "user_profile/get_incomplete_fields", true, r -> obj("incomplete_fields", incomplete(db, r.me())));
        s.on("POST", "user_profile/key_skills", true, r -> {
            JsonArray skills = items(r.arr("skills"), "skill");
            section(r.me(), "key_skills", skills);
            return obj("id", str(r.me().getAsJsonObject("_key_skills"), "id"), "skills", skills);
        });
        s.on("POST", "user_profile/soft_skills", true, r -> {
            JsonArray skills = items(r.arr("skills"), "skill");
            section(r.me(), "soft_skills", skills);
            return obj("id", str(r.me().getAsJsonObject("_soft_skills"), "id"), "skills", skills);
        });
        s.on("POST", "user_profile/achievements", true, r -> {
            JsonArray a = items(r.arr("achievements"), "achievement");
            section(r.me(), "achievements", a);
            return obj("id", str(r.me().getAsJsonObject("_achievements"), "id"), "achievements", a);
        });
        s.on("POST", "user_profile/accreditions", true, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : r.arr("accreditions")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "accredition").trim().isEmpty()) throw bad("accredition is required");
                a.add(obj("accredition", str(o, "accredition"), "year", Http.num(o, "year"), "month", str(o, "month")));
            }
            section(r.me(), "accreditions", a);
            return obj("id", str(r.me().getAsJsonObject("_accreditions"), "id"), "accreditions", a);
        });
        s.on("POST", "user_profile/softwares", true, r -> {
            JsonArray a = softwares(db, r.arr("software_proficiencies"));
            section(r.me(), "software_proficiencies", a);
            return obj("id", str(r.me().getAsJsonObject("_software_proficiencies"), "id"), "software_proficiencies", a);
        });
        s.on("GET", "user_profile/lead_count", true, r -> obj("total_leads_count", BusinessApi.leadsOf(db, r.meId()).size()));
        s.on("POST", "users/{user}/experience", true, r -> {
            own(r, r.p(0));
            JsonObject d = db.stamp(obj("_user", r.meId(), "responsibilities", new JsonArray()));
            orgDetail(db, d, r.json());
            db.orgDetails.put(str(d, "id"), d);
            return pub(d);
        });
        s.on("PATCH", "users/{user}/experience/{id}", true, r -> {
            own(r, r.p(0));
            JsonObject d = myOrg(db, r, r.p(1));
            orgDetail(db, d, r.json());
            return pub(d);
        });
        s.on("PATCH", "users/experience/{id}/update_responsibilities", true, r -> {
            JsonObject d = myOrg(db, r, r.p(0));
            JsonArray list = new JsonArray();
            for (String x : Http.strings(r.arr("responsibilities"))) if (!x.trim().isEmpty()) list.add(x.trim());
            d.add("responsibilities", list);
            return pub(d);
        });
        s.on("DELETE", "users/{user}/userOrgDetails/{id}", true, r -> {
            own(r, r.p(0));
            myOrg(db, r, r.p(1));
            db.orgDetails.remove(r.p(1));
            return ok("Deleted");
        });
        s.on("GET", "users/orgs", true, r -> {
            boolean edu = "true".equalsIgnoreCase(r.q("is_edu_institute"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : db.organisations.values()) if (flag(o, "is_edu_institute") == edu && Http.like(str(o, "name"), r.q("search"))) l.add(pub(o));
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("count", l.size(), "next", pg.next, "previous", null, "results", Http.toArray(pg.items));
        });
        s.on("POST", "users/orgs", true, r -> {
            JsonObject o = db.stamp(obj("name", r.need("name"), "address", r.str("address"), "city", r.str("city"), "country", "",
                    "logo", "", "lat", r.json().get("lat"), "lng", r.json().get("lng"), "is_edu_institute", r.bool("is_edu_institute")));
            db.organisations.put(str(o, "id"), o);
            return pub(o);
        });
        s.on("GET", "users/resume", true, r -> {
            String type = r.q("resume_type").isEmpty() ? "shared" : r.q("resume_type");
            JsonObject u = r.me();
            JsonObject cv = db.stamp(obj("user", str(u, "id"), "type", type));
            String cvId = str(cv, "id") + ".pdf";
            cv.addProperty("id", cvId);
            db.cvs.put(cvId, cv);
            if ("download".equals(type)) {
                String to = str(cv(u), "cv_email").isEmpty() ? str(u, "email") : str(cv(u), "cv_email");
                db.send(to, "Your CV", "Your CV is attached: /olous_cv/download/" + cvId, "");
                return obj("status", "success", "message", "CV sent to " + to, "cv", cvId, "shareable", true);
            }
            return obj("cv", cvId, "shareable", true);
        });
        s.on("GET", "users/{user}", true, r -> db.author(db.needUser(r.p(0)), r.me()));

        // ---- follows and blocks ----
        s.on("POST", "users/{user}/follow", true, r -> {
            JsonObject other = db.needUser(r.p(0));
            String me = r.meId(), id = str(other, "id");
            if (me.equals(id)) throw bad("You cannot follow yourself");
            if (db.hidden(me, id)) throw bad("You cannot follow this user");
            if (db.followees(me).add(id)) db.notify(id, me, 15, me, "", "started following you", "");
            return ok("Following " + db.fullName(other));
        });
        s.on("POST", "users/{user}/unfollow", true, r -> {
            JsonObject other = db.needUser(r.p(0));
            db.followees(r.meId()).remove(str(other, "id"));
            return ok("Unfollowed " + db.fullName(other));
        });
        s.on("GET", "users/{user}/follow_status", true, r -> {
            JsonArray a = new JsonArray();
            a.add(db.follows(r.meId(), str(db.needUser(r.p(0)), "id")));
            return obj("data", a);
        });
        s.on("GET", "users/{user}/followers", true, r -> people(db, r, db.followers(str(db.needUser(r.p(0)), "id"))));
        s.on("GET", "users/{user}/followees", true, r -> people(db, r, new ArrayList<>(db.followees(str(db.needUser(r.p(0)), "id")))));
        s.on("GET", "users/suggestions", true, r -> people(db, r, suggestions(db, r.me())));
        s.on("GET", "users", true, r -> {
            JsonArray a = new JsonArray();
            List<String> ids = new ArrayList<>(r.qs("ids[]"));
            ids.addAll(r.qs("ids"));
            for (String id : ids) {
                JsonObject u = db.user(id);
                if (u != null && !db.hidden(r.meId(), id)) a.add(db.author(u, r.me()));
            }
            return obj("data", a);
        });
        s.on("GET", "olous_user/blocked_by_me", true, r -> {
            JsonArray a = new JsonArray();
            for (String id : db.blocks(r.meId())) {
                JsonObject u = db.users.get(id);
                if (u == null) continue;
                if ("false".equalsIgnoreCase(r.q("details"))) a.add(id);
                else a.add(db.author(u, r.me()));
            }
            return obj("users", a);
        });
        s.on("POST", "olous_user/block/{user}", true, r -> {
            JsonObject other = db.needUser(r.p(0));
            String me = r.meId(), id = str(other, "id");
            if (me.equals(id)) throw bad("You cannot block yourself");
            db.blocks(me).add(id);
            db.followees(me).remove(id);
            db.followees(id).remove(me);
            return ok("Blocked " + db.fullName(other));
        });
        s.on("POST", "olous_user/unblock/{user}", true, r -> {
            JsonObject other = db.needUser(r.p(0));
            db.blocks(r.meId()).remove(str(other, "id"));
            return ok("Unblocked " + db.fullName(other));
        });
        s.on("POST", "olous_user/update_last_activity", true, r -> {
            r.me().addProperty("last_activity", Store.now());
            return ok("Updated");
        });

        // ---- notifications ----
        s.on("GET", "user_notifications", true, r -> {
            String me = r.meId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : Store.newestFirst(db.notifications)) {
                if (str(n, "receiver").equals(me) && !db.hidden(me, str(n, "sender"))) mine.add(n);
            }
            Http.Page<JsonObject> pg = Http.page(r, mine, 20);
            JsonArray list = new JsonArray(), senders = new JsonArray(), read = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            Set<String> readSet = readSet(db, me);
            for (JsonObject n : pg.items) {
                list.add(pub(n));
                if (seen.add(str(n, "sender"))) senders.add(db.authorById(str(n, "sender"), r.me()));
                if (readSet.contains(str(n, "id"))) read.add(str(n, "id"));
            }
            JsonArray counts = new JsonArray();
            counts.add(activityCount(db, r.me()));
            return obj("results", obj("notifications", list, "user_details", senders, "read_notifications", read, "activity_count", counts), "next", pg.next);
        });
        s.on("GET", "notifications", true, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : Store.newestFirst(db.notifications)) if (str(n, "receiver").equals(r.meId())) mine.add(pub(n));
            Http.Page<JsonObject> pg = Http.page(r, mine, 20);
            return obj("count", mine.size(), "next", pg.next, "results", Http.toArray(pg.items));
        });
        s.on("POST", "notifications/mark_read", true, r -> {
            String id = r.need("notification_id");
            boolean found = false;
            for (JsonObject n : db.notifications) if (str(n, "id").equals(id) && str(n, "receiver").equals(r.meId())) found = true;
            if (!found) throw bad("Unknown notification");
            readSet(db, r.meId()).add(id);
            return ok("Marked as read");
        });
        s.on("POST", "notifications/empty_new_leads_count", true, r -> {
            r.me().addProperty("_leads_seen", System.currentTimeMillis());
            r.me().addProperty("_jobs_seen", System.currentTimeMillis());
            return ok("Cleared");
        });

        // ---- chat requests (the Chat tab of the alerts screen) ----
        s.on("GET", "chat/requests", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject q : Store.newestFirst(db.chatRequests)) {
                if (!str(q, "to_user").equals(r.meId()) || db.hidden(r.meId(), str(q, "from_user_id"))) continue;
                JsonObject o = pub(q);
                o.add("from_user", db.authorById(str(q, "from_user_id"), r.me()));
                list.add(o);
            }
            return obj("results", list);
        });
        s.on("POST", "chat/requests", true, r -> {
            String to = str(db.needUser(r.need("to_user")), "id");
            if (to.equals(r.meId())) throw bad("You cannot send a chat request to yourself");
            for (JsonObject q : db.chatRequests) {
                if (str(q, "from_user_id").equals(r.meId()) && str(q, "to_user").equals(to)) return obj("status", "success", "message", "Chat request already sent", "id", str(q, "id"));
            }
            JsonObject q = db.stamp(obj("from_user_id", r.meId(), "to_user", to, "accepted", false));
            db.chatRequests.add(q);
            return obj("status", "success", "message", "Chat request sent", "id", str(q, "id"));
        });
        s.on("POST", "chat/requests/{id}/response", true, r -> {
            for (JsonObject q : db.chatRequests) {
                if (!str(q, "id").equals(r.p(0)) || !str(q, "to_user").equals(r.meId())) continue;
                if (r.bool("accepted")) {
                    q.addProperty("accepted", true);
                    return ok("Chat request accepted");
                }
                db.chatRequests.remove(q);
                return ok("Chat request declined");
            }
            throw Http.notFound("Chat request");
        });
    }

    /** Whether a and b may chat: they follow each other, or one accepted the other's chat request. */
    static boolean chatBuddies(Store db, String a, String b) {
        if (db.follows(a, b) && db.follows(b, a)) return true;
        for (JsonObject q : db.chatRequests) {
            if (Http.flag(q, "accepted") && (str(q, "from_user_id").equals(a) && str(q, "to_user").equals(b) || str(q, "from_user_id").equals(b) && str(q, "to_user").equals(a))) return true;
        }
        return false;
    }

    // ---- helpers ----

    static String firstOf(Http.Req r, String... keys) {
        for (String k : keys) if (!r.str(k).trim().isEmpty()) return r.str(k).trim();
        return "";
    }

    /** Where a code for this login name goes: the e-mail, or the phone when a number was typed. */
    static String contact(String ident, JsonObject u) {
        if (ident.contains("@")) return str(u, "email");
        if (ident.replaceAll("[^0-9]", "").length() >= 6 && !str(u, "phone").isEmpty()) return str(u, "phone");
        return str(u, "email");
    }

    static JsonObject cv(JsonObject u) {
        if (!u.has("_cv")) u.add("_cv", obj("cv_email", str(u, "email"), "cv_phone", str(u, "phone"), "cv_country_code", str(u, "country_code"), "dob", str(u, "birthday")));
        return u.getAsJsonObject("_cv");
    }

    static JsonArray items(JsonArray in, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            String v = e.isJsonObject() ? str(e.getAsJsonObject(), key) : e.getAsString();
            if (v.trim().isEmpty()) throw bad(key + " may not be blank");
            out.add(obj(key, v.trim()));
        }
        return out;
    }

    static JsonArray softwares(Store db, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject();
            String name = str(o, "software");
            JsonObject known = db.find("softwares", "id", str(o, "software_id"));
            if (name.isEmpty() && known != null) name = str(known, "name");
            if (name.trim().isEmpty()) throw bad("software is required");
            out.add(obj("id", str(o, "software_id").isEmpty() ? db.id() : str(o, "software_id"), "software", name, "stars", str(o, "stars")));
        }
        return out;
    }

    /** Stores a CV section as {id, <name>:[...]} under "_<name>". */
    static void section(JsonObject u, String name, JsonArray items) {
        String id = u.has("_" + name) ? str(u.getAsJsonObject("_" + name), "id") : java.util.UUID.randomUUID().toString();
        u.add("_" + name, obj("id", id, name, items));
    }

    static void own(Http.Req r, String userId) {
        if (!userId.equals(r.meId()) && !userId.equals(str(r.me(), "slug"))) throw bad("You can only change your own profile");
    }

    static JsonObject myOrg(Store db, Http.Req r, String id) {
        JsonObject d = db.orgDetails.get(id);
        if (d == null || !str(d, "_user").equals(r.meId())) throw Http.notFound("Organisation detail");
        return d;
    }

    static void orgDetail(Store db, JsonObject d, JsonObject in) {
        JsonObject org = in.has("organization") && in.get("organization").isJsonObject() ? in.getAsJsonObject("organization") : d.getAsJsonObject("organization");
        String name = org == null ? "" : str(org, "name").trim();
        if (name.isEmpty()) throw bad("organization name is required");
        if (str(in, "start_date").trim().isEmpty() && !d.has("start_date")) throw bad("start_date is required");
        String orgId = str(org, "id");
        if (orgId.isEmpty() || !db.organisations.containsKey(orgId)) {
            JsonObject o = null;
            for (JsonObject x : db.organisations.values()) if (str(x, "name").equalsIgnoreCase(name)) o = x;
            if (o == null) {
                o = db.stamp(obj("name", name, "country", "", "city", "", "logo", "", "is_edu_institute", flag(in, "is_edu_detail")));
                db.organisations.put(str(o, "id"), o);
            }
            orgId = str(o, "id");
        }
        d.add("organization", obj("id", orgId, "name", name));
        for (String f : new String[]{"start_date", "end_date", "designation", "department", "degree", "year", "address", "designation_id", "degree_id", "department_id"}) {
            if (in.has(f)) d.addProperty(f, str(in, f));
        }
        for (String f : new String[]{"current_org", "is_edu_detail"}) if (in.has(f)) d.addProperty(f, flag(in, f));
        for (String f : new String[]{"sectors", "profession_cat"}) if (in.has(f)) d.add(f, arr(in, f).deepCopy());
        if (in.has("software_proficiencies")) d.add("software_proficiencies", softwares(db, arr(in, "software_proficiencies")));
        if (flag(d, "current_org")) d.addProperty("end_date", "");
        d.addProperty("updated_at", Store.now());
    }

    static List<JsonObject> orgsOf(Store db, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : db.orgDetails.values()) if (str(d, "_user").equals(uid)) l.add(d);
        l.sort((a, b) -> str(b, "start_date").compareTo(str(a, "start_date")));
        return l;
    }

    static double years(JsonObject d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date start = f.parse(str(d, "start_date"));
            String e = str(d, "end_date");
            Date end = e.isEmpty() || e.contains("None") ? new Date() : f.parse(e);
            return Math.max(0, (end.getTime() - start.getTime()) / (365.25 * 86400000.0));
        } catch (Exception ex) {
            return 0;
        }
    }

    /** The UserCVModel the profile and CV screens parse. */
    static JsonObject profile(Store db, JsonObject u, JsonObject viewer) {
        String id = str(u, "id");
        JsonObject a = db.author(u, viewer);
        double exp = 0;
        JsonArray orgs = new JsonArray();
        for (JsonObject d : orgsOf(db, id)) {
            orgs.add(pub(d));
            if (!flag(d, "is_edu_detail")) exp += years(d);
        }
        a.addProperty("total_exp", Math.round(exp * 10) / 10.0);
        JsonArray details = new JsonArray();
        details.add(a);
        JsonObject p = obj("id", id, "user_details", details, "is_blocked", db.blocks(str(viewer, "id")).contains(id),
                "sectors", arr(u, "sectors"), "interests", arr(u, "interests"), "profession_cat", arr(u, "profession_cat"),
                "org_details", orgs, "incomplete_fields", incomplete(db, u));
        for (String sec : new String[]{"achievements", "soft_skills", "key_skills", "software_proficiencies", "accreditions"}) {
            if (u.has("_" + sec)) p.add(sec, u.get("_" + sec).deepCopy());
        }
        if (!id.equals(str(viewer, "id"))) p.add("conversation", obj("id", conversationId(str(viewer, "id"), id)));
        return p;
    }

    static String conversationId(String a, String b) {
        String k = a.compareTo(b) < 0 ? a + b : b + a;
        return java.util.UUID.nameUUIDFromBytes(k.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    static JsonArray incomplete(Store db, JsonObject u) {
        JsonArray a = new JsonArray();
        String[] sections = {"accreditions", "achievements", null, "key_skills", null, null, "soft_skills", "software_proficiencies"};
        for (int i = 0; i < sections.length; i++) {
            if (sections[i] != null && (!u.has("_" + sections[i]) || arr(u.getAsJsonObject("_" + sections[i]), sections[i]).size() == 0)) a.add(i + 1);
        }
        if (arr(u, "interests").size() == 0) a.add(3);
        if (arr(u, "profession_cat").size() == 0) a.add(5);
        if (arr(u, "sectors").size() == 0) a.add(6);
        boolean work = false, edu = false, resp = true;
        for (JsonObject d : orgsOf(db, str(u, "id"))) {
            if (flag(d, "is_edu_detail")) edu = true;
            else {
                work = true;
                if (arr(d, "responsibilities").size() == 0) resp = false;
            }
        }
        if (!work) a.add(9);
        if (work && !resp) a.add(10);
        if (!edu) a.add(11);
        if (!flag(u, "is_email_verified")) a.add(12);
        if (str(u, "phone").isEmpty() || !flag(u, "is_phone_verified")) a.add(13);
        if (str(cv(u), "dob").isEmpty()) a.add(14);
        return a;
    }

    static Object people(Store db, Http.Req r, List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = db.users.get(id);
            if (u == null || db.hidden(r.meId(), id)) continue;
            JsonObject a = db.author(u, r.me());
            a.add("author", a.deepCopy());
            l.add(a);
        }
        Http.Page<JsonObject> pg = Http.page(r, l, 20);
        return obj("count", l.size(), "results", Http.toArray(pg.items), "next", pg.next);
    }

    /** People the user does not follow yet, those sharing interests first. */
    static List<String> suggestions(Store db, JsonObject me) {
        String mid = str(me, "id");
        Set<String> mine = new HashSet<>(Http.strings(arr(me, "interests")));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : db.users.values()) {
            String id = str(u, "id");
            if (id.equals(mid) || db.follows(mid, id) || db.hidden(mid, id) || flag(u, "is_pseudo_user")) continue;
            l.add(u);
        }
        l.sort((a, b) -> common(b, mine) - common(a, mine));
        List<String> ids = new ArrayList<>();
        for (JsonObject u : l) ids.add(str(u, "id"));
        return ids;
    }

    static int common(JsonObject u, Set<String> interests) {
        int n = 0;
        for (String i : Http.strings(arr(u, "interests"))) if (interests.contains(i)) n++;
        return n;
    }

    static Set<String> readSet(Store db, String uid) {
        Set<String> s = db.readNotifications.get(uid);
        if (s == null) db.readNotifications.put(uid, s = new HashSet<>());
        return s;
    }

    static JsonObject activityCount(Store db, JsonObject me) {
        long leadsSeen = me.has("_leads_seen") ? me.get("_leads_seen").getAsLong() : 0L;
        long jobsSeen = me.has("_jobs_seen") ? me.get("_jobs_seen").getAsLong() : 0L;
        List<JsonObject> leads = BusinessApi.leadsOf(db, str(me, "id"));
        int newLeads = 0, newJobs = 0, jobs = 0;
        for (JsonObject l : leads) if (l.has("_ms") && l.get("_ms").getAsLong() > leadsSeen) newLeads++;
        for (JsonObject j : db.jobs.values()) {
            if (!flag(j, "is_published")) continue;
            jobs++;
            if (!j.has("_ms") || j.get("_ms").getAsLong() > jobsSeen) newJobs++;
        }
        return obj("new_leads_count", newLeads, "new_jobs_count", newJobs, "new_events_count", 0,
                "total_events_count", 0, "total_jobs_count", jobs, "total_leads_count", leads.size());
    }
}
