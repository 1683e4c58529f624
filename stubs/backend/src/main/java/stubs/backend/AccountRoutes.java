package stubs.backend;

import static stubs.backend.Json.bool;
import static stubs.backend.Json.copy;
import static stubs.backend.Json.l;
import static stubs.backend.Json.map;
import static stubs.backend.Json.maps;
import static stubs.backend.Json.num;
import static stubs.backend.Json.o;
import static stubs.backend.Json.str;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend API: sign-in (a plain stand-in that texts a
 * 5-digit code to stdout), profile and cities, start-up calls (version, feature availability, log
 * items, device registration), drawer content (menu, about, contact, referral share, gift code),
 * notifications, support tickets, server dialogs and onboarding missions.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Api api) {
        State s = api.state;

        // ---- sign-in -------------------------------------------------------------------------
        api.open("POST", "v1/auth/login", c -> {
            String phone = phone(str(c.json(), "mobile"));
            boolean known = s.usersByPhone.containsKey(phone);
            String code = s.code();
            s.loginCodes.put(phone, code);
            s.sendCode(phone, code, "sign-in");
            return o("message", "کد تایید به شماره " + phone + " ارسال شد.", "success", true, "show_referral_entry", !known);
        });
        api.open("POST", "v1/oauth/token", c -> {
            Map<String, Object> b = c.json();
            State.User user;
            if ("refresh_token".equals(str(b, "grant_type"))) {
                user = s.refreshTokens.remove(String.valueOf(b.get("refresh_token")));
                if (user == null) throw Api.refuse(401, "The refresh token is invalid.");
            } else {
                String phone = phone(str(b, "username"));
                String expected = s.loginCodes.get(phone);
                String given = str(b, "password");
                if (given == null || !given.matches("\\d{5}")) throw Api.invalid("password", "کد تایید باید ۵ رقم باشد.");
                if (expected == null || !expected.equals(given)) throw Api.invalid("password", "کد تایید اشتباه است.");
                String referrer = str(b, "referrer_code");
                boolean isNew = !s.usersByPhone.containsKey(phone);
                if (referrer != null && !referrer.isBlank() && isNew && !validReferral(s, referrer, phone)) {
                    throw Api.invalid("referrer_code", "کد معرف معتبر نیست.");
                }
                s.loginCodes.remove(phone);
                user = s.user(phone);
            }
            return tokens(s, user);
        });
        api.open("POST", "app/v2/referral/validate", c -> {
            String code = str(c.json(), "referrer_code");
            if (code == null || !validReferral(s, code, c.user == null ? null : c.user.phone)) {
                throw Api.invalid("referrer_code", "کد معرف معتبر نیست.");
            }
            return o("success", true);
        });
        api.add("GET", "app/v2/on-boarding", c -> o("show_on_boarding", c.user.cars.isEmpty()));

        // ---- profile -------------------------------------------------------------------------
        api.add("GET", "v1/profile", c -> o("data", profile(s, c.user)));
        api.add("PUT", "v1/profile", c -> {
            Map<String, Object> b = c.json();
            Map<String, Object> p = c.user.profile;
            String email = str(b, "email");
            if (email != null && !email.isBlank() && !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw Api.invalid("email", "ایمیل معتبر نیست.");
            String iban = str(b, "iban");
            if (iban != null && !iban.isBlank() && !iban.replaceFirst("^IR", "").matches("\\d{24}")) throw Api.invalid("iban", "شماره شبا معتبر نیست.");
            String nc = str(b, "national_code");
            if (nc != null && !nc.isBlank() && !nationalCode(nc)) throw Api.invalid("national_code", "کد ملی معتبر نیست.");
            Long cityId = num(b, "city_id");
            if (cityId == null && map(b, "city") != null) cityId = num(map(b, "city"), "id");
            if (cityId != null && city(s, cityId) == null) throw Api.invalid("city_id", "شهر انتخاب شده معتبر نیست.");
            for (String k : List.of("first_name", "last_name", "email", "iban", "national_code")) {
                if (b.containsKey(k)) p.put(k, blankToNull(str(b, k)));
            }
            if (b.containsKey("city_id") || b.containsKey("city")) {
                p.put("city_id", cityId);
                p.put("city", cityId == null ? null : copy(city(s, cityId)));
            }
            return o("data", profile(s, c.user));
        });
        api.add("GET", "v1/profile/cities", c -> copy(s.list("cities")));

        // ---- start-up ------------------------------------------------------------------------
        api.open("GET", "v1/version", c -> {
            Map<String, Object> v = s.section("version");
            String given = c.need("version").replaceAll("\\+.*$", "");
            String status = older(given, str(v, "minimum")) ? "FORCE_UPDATE" : older(given, str(v, "latest")) ? "NEEDS_UPDATE" : "UP_TO_DATE";
            boolean update = !"UP_TO_DATE".equals(status);
            return o("version", status, "message", update ? str(map(v, "messages"), status) : null,
                    "download_link", update ? str(map(v, "download_links"), c.q("store") == null ? "default" : c.q("store")) : null);
        });
        api.open("GET", "v1/app/feature-availability", c -> copy(s.section("feature_availability")));
        api.open("GET", "v1/app/log-items", c -> o("logItems", copy(maps(s.section("log_items"), c.need("key")))));
        api.open("POST", "v1/firebase/device", c -> {
            Map<String, Object> b = c.json();
            if (str(b, "package_name") == null || map(b, "meta") == null) throw Api.invalid("package_name", "The package name and meta fields are required.");
            if (c.user != null) c.user.device = b;
            return o();
        });
        api.add("GET", "v1/app/watchlist", c -> o("data", copy(s.data.get("watchlist"))));
        api.add("POST", "v1/app/watchlist", c -> {
            Object ids = c.json().get("package_ids");
            if (!(ids instanceof List<?> list)) throw Api.invalid("package_ids", "The package ids field is required.");
            c.user.watchlist.clear();
            list.forEach(x -> c.user.watchlist.add(String.valueOf(x)));
            return o("message", "ثبت شد.");
        });

        // ---- drawer content ------------------------------------------------------------------
        api.add("GET", "app/v2/menu", c -> {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> sec : s.list("menu")) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> i : maps(sec, "items")) {
                    items.add(o("title", i.get("title"), "name", i.get("name"), "description", i.get("description"), "icon", o("mime", "image/png", "url", "{img}menu/" + i.get("name") + ".png"),
                            "target_name", i.get("target"), "target_type", i.get("type"),
                            "attribution_tracker", o("License", null, "Navigation Title", i.get("title"), "Target", i.get("target"))));
                }
                Map<String, Object> x = copy(sec);
                x.put("items", items);
                sections.add(x);
            }
            return o("data", sections);
        });
        api.open("GET", "v1/about-us", c -> copy(s.section("about_us")));
        api.open("GET", "v1/app/contact-us", c -> copy(s.section("contact_us")));
        api.add("GET", "v1/app/introduction-to-friends", c -> {
            Map<String, Object> t = s.section("introduction_to_friends");
            String code = c.user.referralCode;
            return o("title", str(t, "title"), "description", str(t, "description"), "referral_code", code,
                    "share_text", str(t, "share_text").replace("{code}", code), "share_subject", str(t, "share_subject"));
        });
        api.add("POST", "v1/profile/register-discount-code", c -> {
            String code = str(c.json(), "code");
            if (code == null || code.isBlank()) throw Api.invalid("code", "کد هدیه را وارد کنید.");
            Map<String, Object> gift = null;
            for (Map<String, Object> g : s.list("gift_codes")) if (code.trim().equalsIgnoreCase(str(g, "code"))) gift = g;
            if (gift == null) throw Api.invalid("code", "کد هدیه معتبر نیست.");
            if (!c.user.giftCodes.add(str(gift, "code"))) throw Api.invalid("code", "این کد هدیه قبلا ثبت شده است.");
            return o("message", str(gift, "message"));
        });

        // ---- notifications -------------------------------------------------------------------
        api.add("GET", "app/v2/notifications", c -> {
            boolean unread = c.qBool("unread");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : c.user.notifications) if (!unread || bool(n, "isUnread")) all.add(n);
            int page = c.qInt("page", 1);
            return o("data", copy(State.page(all, page, 3)), "current_page", (long) page, "last_page", (long) State.lastPage(all.size(), 3));
        });
        api.add("POST", "app/v2/notifications/read", c -> {
            Object ids = c.json().get("id");
            if (!(ids instanceof List<?> list)) throw Api.invalid("id", "The id field is required.");
            for (Map<String, Object> n : c.user.notifications) {
                for (Object id : list) if (String.valueOf(id).equals(str(n, "id"))) n.put("isUnread", false);
            }
            return o();
        });

        // ---- support tickets -----------------------------------------------------------------
        api.add("GET", "v1/tickets", c -> {
            String department = c.q("department");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = c.user.tickets.size() - 1; i >= 0; i--) {
                Map<String, Object> t = c.user.tickets.get(i);
                if (department == null || department.equals(t.get("department"))) mine.add(summary(t));
            }
            return o("data", State.page(mine, c.qInt("page", 1), 5), "meta", o("total", (long) mine.size()));
        });
        api.add("POST", "v1/tickets", c -> {
            Map<String, Object> b = c.json();
            String title = str(b, "title"), message = str(b, "message");
            if (title == null || title.isBlank()) throw Api.invalid("title", "عنوان تیکت را وارد کنید.");
            if (message == null || message.isBlank()) throw Api.invalid("message", "متن پیام را وارد کنید.");
            Map<String, Object> t = o("id", (long) s.nextId(), "title", title.trim(), "status", "NEW", "status_fa", "جدید",
                    "created_at", State.nowIso(), "department", str(b, "department") == null ? "support" : str(b, "department"),
                    "messages", l(message(c.user, message.trim())));
            c.user.tickets.add(t);
            return o("message", "تیکت شما ثبت شد.", "data", summary(t));
        });
        api.add("GET", "v1/tickets/{chatId}", c -> o("data", chat(ticket(c)), "meta", null));
        api.add("POST", "v1/tickets/{chatId}", c -> {
            Map<String, Object> t = ticket(c);
            String message = c.form().get("message");
            if (message == null || message.isBlank()) throw Api.invalid("message", "متن پیام را وارد کنید.");
            if ("CLOSED".equals(t.get("status"))) throw Api.invalid("message", "این تیکت بسته شده است.");
            maps(t, "messages").add(message(c.user, message.trim()));
            t.put("status", "OPEN");
            t.put("status_fa", "باز");
            return o("data", chat(t), "meta", null);
        });

        // ---- server dialog -------------------------------------------------------------------
        api.add("GET", "app/v2/dialog-message", c -> {
            for (Map<String, Object> d : s.list("dialogs")) {
                if (!c.user.dialogsSeen.contains(num(d, "id").intValue())) return copy(d);
            }
            throw Api.notFound("unseen dialog");
        });
        api.add("POST", "app/v2/dialog-message/{dialogId}", c -> {
            if (s.byId("dialogs", c.pInt("dialogId")) == null) throw Api.notFound("dialog " + c.p("dialogId"));
            c.user.dialogsSeen.add(c.pInt("dialogId"));
            return o();
        });

        // ---- onboarding missions -------------------------------------------------------------
        api.add("GET", "app/v2/onboarding-mission", c -> {
            Map<String, Object> m = s.section("missions");
            List<Object> remaining = new ArrayList<>(), done = new ArrayList<>();
            for (Map<String, Object> item : maps(m, "items")) {
                Map<String, Object> x = o("id", item.get("id"), "cardBackgroundColor", "FFFFFF", "title", item.get("title"), "descriptionIcon", "{img}missions/gift.png",
                        "descriptionText", item.get("description"), "cardIcon", "{img}missions/" + item.get("id") + ".png");
                if (c.user.missionsClaimed.contains(num(item, "id").intValue())) {
                    done.add(x);
                } else {
                    x.putAll(o("isLocked", bool(item, "locked"), "estimatedTimeOfCompletionIcon", "{img}missions/clock.png", "estimatedTimeOfCompletionText", m.get("time"),
                            "helpIconClosed", "{img}missions/help.png", "helpTextClosed", "راهنما", "helpIconOpened", "{img}missions/help_open.png",
                            "helpTextOpened", "بستن راهنما", "helpText", m.get("help"), "claimButton", Json.button("انجام دادم", "Action", "claim", "", "093B7C"),
                            "doButton", Json.button("انجام ماموریت", str(item, "type"), str(item, "target"), "", "FFFFFF")));
                    remaining.add(x);
                }
            }
            int total = remaining.size() + done.size();
            return o("progress", o("logo", m.get("logo"), "totalMissionsCount", (long) total,
                            "remainingMissionsCount", (long) remaining.size(), "completedMissionsCount", (long) done.size()),
                    "gift", remaining.isEmpty() ? null : copy(m.get("gift")), "remainingMissions", remaining, "completedMissions", done);
        });
        api.add("POST", "app/v2/onboarding-mission/claim-to-have-done/{missionId}", c -> {
            Map<String, Object> mission = null;
            for (Map<String, Object> item : maps(s.section("missions"), "items")) if (c.p("missionId").equals(str(item, "id"))) mission = item;
            if (mission == null) throw Api.notFound("mission " + c.p("missionId"));
            if (bool(mission, "locked")) throw Api.refuse(422, "این ماموریت هنوز فعال نشده است.");
            if (!c.user.missionsClaimed.add(c.pInt("missionId"))) throw Api.refuse(422, "این ماموریت قبلا انجام شده است.");
            return o("logo", "{img}missions/done.png", "title", "آفرین!", "description", "ماموریت «" + mission.get("title") + "» انجام شد.", "buttonText", "ادامه");
        });
    }

    static Map<String, Object> tokens(State s, State.User user) {
        // The access token is shaped like a JWT whose payload carries the user id as "sub": the
        // app reads that claim after sign-in. Its last part is random, so tokens stay unguessable.
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"" + user.id + "\"}").getBytes(StandardCharsets.UTF_8)) + "." + s.token();
        String refresh = s.token();
        s.tokens.put(access, user);
        s.refreshTokens.put(refresh, user);
        return o("access_token", access, "expires_in", 31536000L, "refresh_token", refresh, "token_type", "Bearer");
    }

    /** Iranian mobile numbers as the sign-up screen sends them: 09 and nine digits. */
    private static String phone(String raw) {
        String p = raw == null ? "" : raw.trim().replaceFirst("^\\+98", "0").replaceFirst("^98", "0");
        if (!p.matches("09\\d{9}")) throw Api.invalid("mobile", "شماره موبایل معتبر نیست.");
        return p;
    }

    private static boolean validReferral(State s, String code, String ownPhone) {
        for (Object x : s.data.get("referral_codes") instanceof List<?> l ? l : List.of()) {
            if (code.trim().equalsIgnoreCase(String.valueOf(x))) return true;
        }
        State.User referrer = s.userByReferral(code.trim());
        return referrer != null && !referrer.phone.equals(ownPhone);
    }

    /** The profile with its wallet fields: the balance is what paid wallet charges put in. */
    private static Map<String, Object> profile(State s, State.User u) {
        Map<String, Object> p = copy(u.profile);
        p.put("balance", u.balance);
        p.put("balance_currency_formatted", State.toman(u.balance));
        p.put("direct_debit_activated", false);
        p.put("profile_completed", str(p, "first_name") != null && str(p, "last_name") != null && str(p, "national_code") != null);
        Map<String, Object> level = s.section("onboarding_level");
        p.put("user_onboarding_logo", level.get("logo"));
        p.put("user_onboarding_level_description", level.get(u.cars.isEmpty() ? "without_car" : "with_car"));
        return p;
    }

    private static Map<String, Object> city(State s, long id) {
        for (Map<String, Object> group : s.list("cities")) {
            for (Map<String, Object> c : maps(group, "items")) if (Long.valueOf(id).equals(num(c, "id"))) return c;
        }
        return null;
    }

    /** Iranian national code: ten digits with a mod-11 check digit. */
    static boolean nationalCode(String code) {
        if (code == null || !code.matches("\\d{10}") || code.chars().distinct().count() == 1) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int r = sum % 11, check = code.charAt(9) - '0';
        return r < 2 ? check == r : check == 11 - r;
    }

    private static boolean older(String given, String than) {
        if (than == null) return false;
        String[] a = given.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String blankToNull(String v) {
        return v == null || v.isBlank() ? null : v.trim();
    }

    private static Map<String, Object> ticket(Call c) {
        for (Map<String, Object> t : c.user.tickets) if (c.p("chatId").equals(str(t, "id"))) return t;
        throw Api.notFound("ticket " + c.p("chatId"));
    }

    private static Map<String, Object> summary(Map<String, Object> t) {
        return o("id", t.get("id"), "title", t.get("title"), "status", t.get("status"), "status_fa", t.get("status_fa"), "created_at", t.get("created_at"));
    }

    private static Map<String, Object> chat(Map<String, Object> t) {
        Map<String, Object> d = summary(t);
        d.put("messages", copy(t.get("messages")));
        return d;
    }

    private static Map<String, Object> message(State.User u, String text) {
        return o("text", text, "created_at", State.nowIso(),
                "user", o("first_name", u.profile.get("first_name"), "last_name", u.profile.get("last_name"), "picture", ""), "is_mine", true);
    }
}
