// Stand-in for the app's backend server: jobs and applications, companies (vendors) and their
// products, customer requirements (leads) and enquiries, and the lookup lists and place/category
// searches served from seed.json.
package com.syvino.olous.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.syvino.olous.server.Http.arr;
import static com.syvino.olous.server.Http.bad;
import static com.syvino.olous.server.Http.flag;
import static com.syvino.olous.server.Http.hits;
import static com.syvino.olous.server.Http.like;
import static com.syvino.olous.server.Http.obj;
import static com.syvino.olous.server.Http.ok;
import static com.syvino.olous.server.Http.pub;
import static com.syvino.olous.server.Http.str;

final class BusinessApi {
    private BusinessApi() {
    }

    static final String[] MIN_VALUES = {"", "Up to 1 Lakh", "1 - 5 Lakh", "5 - 10 Lakh", "10 - 50 Lakh", "50 Lakh - 1 Cr", "1 - 5 Cr", "5 Cr +"};

    static void register(OlousServer s) {
        Store db = s.db;

        // ---- jobs ----
        s.on("GET", "vendors/jobs/filtered", true, r -> {
            String mid = r.meId();
            String filter = r.q("filter").isEmpty() ? "all" : r.q("filter").toLowerCase();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject j : Store.newestFirst(db.jobs.values())) {
                if ("bookmarked".equals(filter) && bookmarkOf(db, mid, str(j, "id")) == null) continue;
                if ("applied".equals(filter) && applicationOf(db, mid, str(j, "id")) == null) continue;
                if ("all".equals(filter) && (!flag(j, "is_published") || expired(j))) continue;
                // the advanced filters narrow "all" only: the app hides them for saved and applied jobs
                if ("all".equals(filter) && !matches(db, r, j)) continue;
                l.add(j);
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            JsonArray jobs = new JsonArray(), marks = new JsonArray(), applied = new JsonArray(), appliedJson = new JsonArray(), rec = new JsonArray();
            for (JsonObject j : pg.items) jobs.add(pub(j));
            for (JsonObject b : db.jobBookmarks.values()) if (str(b, "_user").equals(mid)) marks.add(obj("job_id", str(b, "job"), "bookmark_id", str(b, "id")));
            for (JsonObject a : db.applications.values()) {
                if (!str(a, "_user").equals(mid)) continue;
                applied.add(str(a, "job"));
                appliedJson.add(obj("job", str(a, "job"), "created_at", str(a, "created_at")));
            }
            if ("all".equals(filter) && r.qi("page", 1) <= 1) {
                List<String> mine = Http.strings(arr(r.me(), "profession_cat"));
                for (JsonObject j : Store.newestFirst(db.jobs.values())) {
                    if (flag(j, "is_published") && !expired(j) && applicationOf(db, mid, str(j, "id")) == null && rec.size() < 5
                            && !java.util.Collections.disjoint(mine, Http.strings(arr(j, "professional_categories")))) rec.add(pub(j));
                }
            }
            return obj("jobs", jobs, "bookmarked_jobs", marks, "applied_jobs", applied, "applied_jobs_json", appliedJson,
                    "recommended_jobs", rec, "next", pg.next, "count", l.size());
        });
        s.on("GET", "vendors/jobs/emp_types", true, r -> obj("data", db.list("employment_types")));
        s.on("GET", "vendors/jobs/languages", false, r -> obj("data", db.list("languages")));
        s.on("GET", "vendors/jobs/checksuitability", true, r -> {
            JsonObject j = job(db, r.q("job_id"));
            if (applicationOf(db, r.meId(), str(j, "id")) != null) return obj("can_apply", false, "message", "You have already applied for this job");
            if (!flag(j, "is_published") || expired(j)) return obj("can_apply", false, "message", "This job is no longer accepting applications");
            if (AccountApi.orgsOf(db, r.meId()).isEmpty()) return obj("can_apply", false, "message", "Add your experience or education to your CV before applying");
            return obj("can_apply", true, "message", "You can apply for this job");
        });
        s.on("POST", "vendors/jobs/deletebookmark", true, r -> deleteBookmark(db, r));
        s.on("DELETE", "vendors/jobs/deletebookmark", true, r -> deleteBookmark(db, r));
        s.on("GET", "vendors/jobs/{id}", true, r -> {
            JsonObject j = job(db, r.p(0));
            JsonObject o = pub(j);
            JsonObject b = bookmarkOf(db, r.meId(), str(j, "id"));
            JsonObject a = applicationOf(db, r.meId(), str(j, "id"));
            o.addProperty("is_bookmarked", b != null);
            o.addProperty("bookmark_id", b == null ? "" : str(b, "id"));
            o.addProperty("is_applied", a != null);
            if (a != null) o.addProperty("applied_on", str(a, "created_at"));
            return o;
        });
        s.on("POST", "vendors/jobs/{id}/apply_job", true, r -> {
            JsonObject j = job(db, r.p(0));
            if (applicationOf(db, r.meId(), str(j, "id")) != null) throw bad("You have already applied for this job");
            if (!flag(j, "is_published") || expired(j)) throw bad("This job is no longer accepting applications");
            String resume = r.str("applicant_resume").trim(), file = r.str("attachment_file").trim();
            if (resume.isEmpty() && file.isEmpty()) throw bad("Attach your CV");
            if (flag(j, "attachment_required") && file.isEmpty()) throw bad("This job needs an attachment: " + str(j, "attachment_description"));
            JsonObject a = db.stamp(obj("job", str(j, "id"), "cover_note", r.str("cover_note"), "applicant_resume", resume,
                    "attachment_file", file, "external", false, "_user", r.meId()));
            db.applications.put(str(a, "id"), a);
            if (!str(j, "contact_email").isEmpty()) {
                db.send(str(j, "contact_email"), "New application: " + str(j, "job_title"), db.fullName(r.me()) + " applied. " + r.str("cover_note"), "");
            }
            return obj("status", "success", "message", "Applied for " + str(j, "job_title"), "id", str(a, "id"));
        });
        s.on("POST", "vendors/jobs/{id}/apply_external_job", true, r -> {
            JsonObject j = job(db, r.p(0));
            if (applicationOf(db, r.meId(), str(j, "id")) == null) {
                JsonObject a = db.stamp(obj("job", str(j, "id"), "external", true, "_user", r.meId()));
                db.applications.put(str(a, "id"), a);
            }
            return ok("Application recorded");
        });
        s.on("POST", "vendors/jobs/{id}/bookmark", true, r -> {
            JsonObject j = job(db, r.p(0));
            JsonObject b = bookmarkOf(db, r.meId(), str(j, "id"));
            if (b == null) {
                b = db.stamp(obj("job", str(j, "id"), "_user", r.meId()));
                db.jobBookmarks.put(str(b, "id"), b);
            }
            return obj("id", str(b, "id"), "job_id", str(j, "id"));
        });

        // ---- companies and products ----
        s.on("GET", "vendors/allcompanies", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : db.vendors.values()) {
                if (!listed(v)) continue;
                String city = r.q("city");
                boolean inCity = like(str(v, "location"), city);
                for (JsonElement c : arr(v, "contacts")) inCity |= like(str(c.getAsJsonObject(), "city"), city);
                if (inCity) l.add(vendor(db, v, r.me()));
            }
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("companies", Http.toArray(pg.items), "next", pg.next, "count", l.size());
        });
        s.on("GET", "vendors/company/info/{id}", true, r -> vendor(db, needVendor(db, db.vendors.get(r.p(0))), r.me()));
        s.on("GET", "vendors/company/details/user/{id}", true, r -> vendor(db, needVendor(db, db.vendorOfUser(r.p(0))), r.me()));
        s.on("GET", "vendors/sluginfo", true, r -> {
            JsonObject found = null;
            for (JsonObject v : db.vendors.values()) if (str(v, "slug").equals(r.q("slug"))) found = v;
            return vendor(db, needVendor(db, found), r.me());
        });
        s.on("GET", "vendors/company/allcompanies", true, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : db.ownedVendors(r.meId())) a.add(vendor(db, v, r.me()));
            return obj("data", a);
        });
        s.on("GET", "vendors/product/info/{id}", true, r -> {
            JsonObject p = db.products.get(r.p(0));
            if (p == null) throw Http.notFound("Product");
            return product(db, p);
        });
        s.on("POST", "users/add_company", true, r -> {
            String name = r.need("company_name");
            String contact = r.need("user_name");
            String phone = r.need("phone");
            for (JsonObject v : db.vendors.values()) if (str(v, "name").equalsIgnoreCase(name)) throw bad("A company named " + name + " already exists");
            JsonObject cu = db.newUser("", "", r.str("country_code"), name, "", db.hex(12), new JsonArray());
            cu.addProperty("is_pseudo_user", true);
            cu.addProperty("username", str(cu, "slug"));
            JsonObject v = db.stamp(obj("name", name, "slug", str(cu, "slug"), "logo", "", "banner_image", "", "short_desrciption", "",
                    "long_description", "", "category", "1", "location", str(r.me(), "city"), "website", "", "employee_strength", 0,
                    "turnover", 0, "status", 1, "company_user_id", str(cu, "id"), "products", new JsonArray(),
                    "contacts", Http.toArray(java.util.Collections.singletonList(obj("name", contact, "email", str(r.me(), "email"),
                            "phone", phone, "code", r.str("country_code"), "city", str(r.me(), "city"), "is_primary", true))),
                    "catalouges", new JsonArray(), "_owner", r.meId()));
            db.vendors.put(str(v, "id"), v);
            db.send(str(r.me(), "email"), "Company added", name + " was added to your account.", "");
            return obj("status", "success", "message", name + " was added", "id", str(v, "id"));
        });

        // ---- requirements (leads) and enquiries ----
        s.on("POST", "vendors/lead", true, r -> obj("status", "success", "message", "Your requirement was posted", "id", str(newLead(db, r, null), "id")));
        s.on("POST", "vendors/enquiry", true, r -> {
            JsonObject v = db.vendors.get(r.need("enquiry_company"));
            if (v == null) throw Http.notFound("Company");
            return obj("status", "success", "message", "Your enquiry was sent to " + str(v, "name"), "id", str(newLead(db, r, v), "id"));
        });
        s.on("GET", "vendors/lead/userleads", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : leadsOf(db, r.meId())) l.add(pub(x));
            Http.Page<JsonObject> pg = Http.page(r, l, 20);
            return obj("leads", Http.toArray(pg.items), "next", pg.next != null, "count", l.size());
        });
        s.on("GET", "vendors/lead/{id}", true, r -> {
            for (JsonObject x : leadsOf(db, r.meId())) if (str(x, "id").equals(r.p(0))) return pub(x);
            throw Http.notFound("Requirement");
        });

        // ---- categories and places ----
        s.on("GET", "vendors/companycategories/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.list("company_categories")) {
                JsonObject c = e.getAsJsonObject();
                l.add(obj("id", str(c, "id"), "name", str(c, "name")));
            }
            return hits(l, null);
        });
        s.on("GET", "vendors/companysubcategories/list", true, r -> subCategories(db, r, ""));
        s.on("GET", "search/vendors/companysubcategories", true, r -> subCategories(db, r, r.q("q")));
        s.on("GET", "search/vendors/country", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.list("countries")) {
                JsonObject c = e.getAsJsonObject();
                if (like(str(c, "name"), r.q("q")) || str(c, "iso2").equalsIgnoreCase(r.q("q")) || str(c, "phone_code").replace("+", "").equals(r.q("q").replace("+", ""))) l.add(c);
            }
            return hits(l, null);
        });
        s.on("GET", "search/vendors/state", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.list("states")) {
                JsonObject st = e.getAsJsonObject();
                if (inCountry(db, st, r.q("country")) && like(str(st, "name"), r.q("q"))) l.add(st);
            }
            return hits(l, null);
        });
        s.on("GET", "search/vendors/city", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                boolean inState = r.q("state").isEmpty() || str(c, "state_iso").equalsIgnoreCase(r.q("state")) || str(c, "state").equalsIgnoreCase(r.q("state"));
                if (inState && inCountry(db, c, r.q("country")) && like(str(c, "name"), r.q("q"))) l.add(c);
            }
            return hits(l, null);
        });
        s.on("GET", "search/places", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!inCountry(db, c, r.q("country")) || !like(str(c, "name"), r.q("q"))) continue;
                JsonObject country = db.find("countries", "iso2", str(c, "country_iso"));
                JsonObject state = db.find("states", "state_iso", str(c, "state_iso"));
                l.add(obj("id", str(c, "id"), "name", str(c, "name"), "country", obj("name", str(country, "name"), "iso2", str(c, "country_iso")),
                        "state", obj("name", str(state, "name"), "state_iso", str(c, "state_iso")), "latitude", c.get("latitude"), "longitude", c.get("longitude")));
            }
            return hits(l, null);
        });
        s.on("GET", "search/company", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : db.organisations.values()) {
                if (like(str(o, "name"), r.q("q"))) l.add(obj("id", str(o, "id"), "name", str(o, "name"), "country", str(o, "country"), "city", str(o, "city"), "logo", str(o, "logo")));
            }
            return hits(l, null);
        });
        s.on("GET", "search/degree", true, r -> lookup(db, "degrees", "degree", r.q("q")));
        s.on("GET", "search/fieldofstudy", true, r -> lookup(db, "fields_of_study", "field_of_study", r.q("q")));
        s.on("GET", "search/jobdesignation", true, r -> lookup(db, "designations", "designation", r.q("q")));
        s.on("GET", "search/softwares", true, r -> lookup(db, "softwares", "name", r.q("q")));
        s.on("GET", "search/softwares/all", true, r -> lookup(db, "softwares", "name", ""));
        s.on("GET", "search/vendors/searchall", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : db.vendors.values()) {
                if (listed(v) && (like(str(v, "name"), r.q("q")) || like(str(v, "short_desrciption"), r.q("q")) || like(str(v, "location"), r.q("q")))) l.add(vendor(db, v, r.me()));
            }
            return hits(l, null);
        });
        s.on("GET", "search/vendors/suggested", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : db.vendors.values()) if (listed(v) && !str(v, "_owner").equals(r.meId())) l.add(vendor(db, v, r.me()));
            return hits(l, null);
        });
        s.on("GET", "search/vendors/product", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : db.products.values()) {
                if (like(str(p, "name"), r.q("q")) || like(str(p, "description"), r.q("q")) || like(str(p, "search_keywords"), r.q("q"))) l.add(product(db, p));
            }
            return hits(l, null);
        });
        s.on("GET", "users/interests", false, r -> db.list("interests"));
        s.on("GET", "users/prof_cats", false, r -> db.list("professions"));
        s.on("GET", "users/sectors", false, r -> {
            boolean org = r.q("is_org_sector").startsWith("true");
            JsonArray a = new JsonArray();
            for (JsonElement e : db.list("sectors")) if (!org || flag(e.getAsJsonObject(), "is_org_sector")) a.add(e);
            return a;
        });
    }

    // ---- helpers ----

    static JsonObject job(Store db, String id) {
        JsonObject j = db.jobs.get(id);
        if (j == null) throw Http.notFound("Job");
        return j;
    }

    static boolean expired(JsonObject j) {
        String e = str(j, "expires_at");
        return !e.isEmpty() && e.compareTo(Store.now()) < 0;
    }

    static boolean matches(Store db, Http.Req r, JsonObject j) {
        if (!r.q("city").isEmpty() && !str(j, "city").equalsIgnoreCase(r.q("city"))) return false;
        if (!r.q("state").isEmpty() && !str(j, "state").equalsIgnoreCase(r.q("state")) && !str(j, "state_iso").equalsIgnoreCase(r.q("state"))) return false;
        if (!r.q("country").isEmpty() && !str(j, "country").equalsIgnoreCase(r.q("country")) && !str(j, "country_iso").equalsIgnoreCase(r.q("country"))) return false;
        if (!r.q("profession_cat").isEmpty() && !Http.strings(arr(j, "professional_categories")).contains(r.q("profession_cat"))) return false;
        if ("true".equals(r.q("work_from_home")) && !flag(j, "work_from_home") && Http.num(j, "work_location") != 3) return false;
        if (!r.q("experience").isEmpty()) {
            int exp = r.qi("experience", 0);
            if (exp < Http.num(j, "min_exp") || (Http.num(j, "max_exp") > 0 && exp > Http.num(j, "max_exp"))) return false;
        }
        // a job's "employment" holds the id of its employment type, as the filter sends it
        if (!r.q("employment").isEmpty() && !r.q("employment").equals(str(j, "employment"))) return false;
        return true;
    }

    static JsonObject bookmarkOf(Store db, String uid, String jobId) {
        for (JsonObject b : db.jobBookmarks.values()) if (str(b, "_user").equals(uid) && str(b, "job").equals(jobId)) return b;
        return null;
    }

    static JsonObject applicationOf(Store db, String uid, String jobId) {
        for (JsonObject a : db.applications.values()) if (str(a, "_user").equals(uid) && str(a, "job").equals(jobId)) return a;
        return null;
    }

    static JsonObject deleteBookmark(Store db, Http.Req r) {
        JsonObject b = db.jobBookmarks.get(r.need("bookmark_id"));
        if (b == null || !str(b, "_user").equals(r.meId())) throw Http.notFound("Bookmark");
        db.jobBookmarks.remove(str(b, "id"));
        return ok("Bookmark removed");
    }

    /** Companies shown in lists: 1 = listed (the app shows a vCard that opens the enquiry form), 4 = with a company page. */
    static boolean listed(JsonObject v) {
        return Http.num(v, "status") == 1 || Http.num(v, "status") == 4;
    }

    static JsonObject needVendor(Store db, JsonObject v) {
        if (v == null) throw Http.notFound("Company");
        return v;
    }

    static JsonObject vendor(Store db, JsonObject v, JsonObject viewer) {
        JsonObject o = pub(v);
        JsonArray prods = new JsonArray();
        for (JsonObject p : db.products.values()) if (str(p, "company_id").equals(str(v, "id"))) prods.add(product(db, p));
        o.add("products", prods);
        o.addProperty("company_followers", db.followers(str(v, "company_user_id")).size());
        o.addProperty("is_following", db.follows(str(viewer, "id"), str(v, "company_user_id")));
        return o;
    }

    static JsonObject product(Store db, JsonObject p) {
        JsonObject o = pub(p);
        JsonObject v = db.vendors.get(str(p, "company_id"));
        if (v != null) {
            o.addProperty("company_name", str(v, "name"));
            o.addProperty("company_slug", str(v, "slug"));
            o.addProperty("company_category", str(v, "category"));
            o.addProperty("location", str(v, "location"));
        }
        return o;
    }

    static boolean inCountry(Store db, JsonObject place, String country) {
        if (country == null || country.isEmpty()) return true;
        if (str(place, "country_iso").equalsIgnoreCase(country)) return true;
        JsonObject c = db.find("countries", "iso2", str(place, "country_iso"));
        return c != null && str(c, "name").equalsIgnoreCase(country);
    }

    static JsonObject lookup(Store db, String list, String field, String q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.list(list)) if (like(str(e.getAsJsonObject(), field), q)) l.add(e.getAsJsonObject());
        return hits(l, null);
    }

    static JsonObject subCategories(Store db, Http.Req r, String q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.list("company_subcategories")) {
            JsonObject c = e.getAsJsonObject();
            if ((r.q("category_id").isEmpty() || str(c, "category_id").equals(r.q("category_id"))) && like(str(c, "name"), q)) l.add(c);
        }
        Http.Page<JsonObject> pg = Http.page(r, l, 100);
        return hits(pg.items, pg.next);
    }

    static JsonObject newLead(Store db, Http.Req r, JsonObject company) {
        String requirement = r.need("requirement");
        String contact = r.need("contact_name");
        if (r.str("phone").trim().isEmpty() && r.str("email").trim().isEmpty()) throw bad("phone or email is required");
        String category = company != null ? str(company, "category") : r.need("category");
        if (company == null && db.find("company_categories", "id", category) == null) throw bad("Unknown category");
        int min = Http.num(r.json(), "expected_min_val");
        JsonObject l = db.stamp(obj("requirement", requirement, "contact_name", contact, "company_name", r.str("company_name"),
                "address", r.str("address"), "city", r.str("city"), "state", r.str("state"), "country", r.str("country"),
                "country_code", r.str("country_code"), "email", r.str("email"), "phone", r.str("phone"), "pin", r.str("pin"),
                "lat", r.json().get("lat"), "lng", r.json().get("lng"), "urgent", r.bool("urgent"), "category", category,
                "sub_categories", r.arr("sub_categories"), "min_work_value", min > 0 && min < MIN_VALUES.length ? min : 0,
                "enquiry_company", company == null ? null : str(company, "id"), "enquiry_company_name", company == null ? null : str(company, "name"),
                "_author", r.meId(), "_ms", System.currentTimeMillis()));
        l.addProperty("timestamp", str(l, "created_at"));
        db.leads.put(str(l, "id"), l);
        for (JsonObject v : db.vendors.values()) {
            if (company != null ? v != company : !str(v, "category").equals(category)) continue;
            String owner = str(v, "_owner").isEmpty() ? str(v, "company_user_id") : str(v, "_owner");
            db.notify(owner, r.meId(), 18, str(l, "id"), "", "posted a requirement: " + requirement, requirement);
            if (company != null) {
                for (JsonElement c : arr(v, "contacts")) {
                    if (flag(c.getAsJsonObject(), "is_primary") && !str(c.getAsJsonObject(), "email").isEmpty()) {
                        db.send(str(c.getAsJsonObject(), "email"), "New enquiry from " + contact, requirement, "");
                    }
                }
            }
        }
        return l;
    }

    /** Requirements the user posted plus those addressed to, or in the category of, their companies. */
    static List<JsonObject> leadsOf(Store db, String uid) {
        List<JsonObject> mine = db.ownedVendors(uid);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : Store.newestFirst(db.leads.values())) {
            boolean forMe = str(x, "_author").equals(uid);
            for (JsonObject v : mine) {
                forMe |= str(x, "enquiry_company").equals(str(v, "id"))
                        || (str(x, "enquiry_company").isEmpty() && str(x, "category").equals(str(v, "category")));
            }
            if (forMe) l.add(x);
        }
        return l;
    }
}
