package stubs.backend;

import static stubs.backend.Json.bool;
import static stubs.backend.Json.copy;
import static stubs.backend.Json.map;
import static stubs.backend.Json.maps;
import static stubs.backend.Json.num;
import static stubs.backend.Json.o;
import static stubs.backend.Json.str;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend API: server-owned content picked from
 * backend-data.json by the request: the home structure and tiles, all-services page, banners,
 * magazine (with the user's reactions and subscriptions), fuel stations (with live votes) and car
 * washes, searched, filtered by city and paged, nearest first when a location is sent.
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(Api api) {
        State s = api.state;

        // ---- home ----------------------------------------------------------------------------
        api.add("GET", "app/v2/home", c -> {
            Map<String, Object> car = car(c, c.q("car_user_id"));
            Map<String, Object> home = s.section("home");
            List<Object> structure = new ArrayList<>();
            int remaining = remainingMissions(s, c.user);
            for (Map<String, Object> item : maps(home, "structure")) {
                String type = str(item, "type");
                if (car == null && ("CarDebts".equals(type) || "CarStatus".equals(type))) continue;
                if (remaining == 0 && "OnboardingMission".equals(type)) continue;
                structure.add(copy(item));
            }
            long unread = c.user.notifications.stream().filter(n -> bool(n, "isUnread")).count();
            int total = maps(s.section("missions"), "items").size();
            List<Object> rows = new ArrayList<>();
            for (Object row : (List<?>) home.get("tiles")) rows.add(tiles(row, car));
            return o("upgradeBar", null, "homeStructure", structure, "homeTiles", rows,
                    "notificationsCount", unread == 0 ? null : String.valueOf(unread), "quickActions", tiles(home.get("quick_actions"), car),
                    "onboardingMissionProgress", o("totalMissionsCount", (long) total, "remainingMissionsCount", (long) remaining,
                            "completedMissionsCount", (long) (total - remaining), "hintText", remaining == 0 ? null : home.get("mission_hint")));
        });
        api.add("GET", "app/v2/home/all-services", c -> {
            Map<String, Object> car = car(c, c.q("car_user_id"));
            Map<String, Object> home = s.section("home");
            List<Object> all = new ArrayList<>();
            for (Object row : (List<?>) home.get("tiles")) all.addAll(tiles(row, car));
            return o("homeTiles", all, "quickActions", tiles(home.get("quick_actions"), car));
        });
        api.add("GET", "app/v2/banner/{bannerId}", c -> {
            Map<String, Object> car = car(c, c.q("car_user_id"));
            Map<String, Object> banner = map(s.section("banners"), c.p("bannerId"));
            if (banner == null) throw Api.notFound("banner " + c.p("bannerId"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : maps(banner, "items")) {
                if (bool(item, "needs_car") && car == null) continue;
                items.add(o("attribution_tracker", o("event_data", o("Banner URL", item.get("image"), "License", car == null ? null : car.get("license"),
                                "Target", item.get("target")), "event_name", "Banner Clicked"),
                        "imageUrl", item.get("image"), "routeParameters", car == null ? null : "?carId=" + car.get("id"),
                        "routeTarget", item.get("target"), "routeType", item.get("type")));
            }
            return o("height", banner.get("height"), "id", c.p("bannerId"), "items", items, "width", banner.get("width"));
        });

        // ---- magazine ------------------------------------------------------------------------
        Map<String, Object> mag = s.section("magazine");
        api.add("GET", "app/v2/magazine", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : maps(mag, "articles")) {
                if (c.user.subscribed.isEmpty() || c.user.subscribed.contains(str(a, "category_id"))) list.add(articleItem(a));
            }
            int page = c.qInt("page", 1);
            return o("data", State.page(list, page, 2), "meta", o("current_page", (long) page, "last_page", (long) State.lastPage(list.size(), 2)));
        });
        api.add("GET", "app/v2/magazine/categories", c -> o("data", copy(mag.get("categories"))));
        api.add("GET", "app/v2/magazine/categories/subscribed", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cat : maps(mag, "categories")) if (c.user.subscribed.contains(str(cat, "id"))) out.add(copy(cat));
            return o("data", out);
        });
        api.add("PUT", "app/v2/magazine/subscribe", c -> {
            List<String> ids = CarRoutes.strings(c.json().get("category_ids"));
            for (Object id : ids) {
                if (maps(mag, "categories").stream().noneMatch(cat -> String.valueOf(id).equals(str(cat, "id")))) throw Api.invalid("category_ids", "دسته‌بندی " + id + " وجود ندارد.");
            }
            c.user.subscribed.clear();
            for (Object id : ids) c.user.subscribed.add(String.valueOf(id));
            return o();
        });
        api.add("GET", "app/v2/magazine/{articleId}", c -> {
            Map<String, Object> a = article(mag, c.p("articleId"));
            String mine = c.user.reactions.get(c.p("articleId"));
            long likes = num(a, "likes"), dislikes = num(a, "dislikes");
            for (State.User u : s.usersByPhone.values()) {
                String r = u.reactions.get(c.p("articleId"));
                if ("like".equals(r)) likes++;
                if ("dislike".equals(r)) dislikes++;
            }
            return o("data", o("id", a.get("id"), "title", a.get("title"), "subtitle_key_text", serverText("نویسنده:", "6B6B6B"),
                    "subtitle_value_text", serverText(str(a, "author"), "222222"), "likes", likes, "dislikes", dislikes,
                    "is_liked_by_user", "like".equals(mine), "is_disliked_by_user", "dislike".equals(mine), "image", a.get("image"), "content", a.get("content")));
        });
        for (String reaction : List.of("like", "dislike")) {
            api.add("PUT", "app/v2/magazine/{articleId}/react/" + reaction, c -> {
                article(mag, c.p("articleId"));
                if (reaction.equals(c.user.reactions.get(c.p("articleId")))) c.user.reactions.remove(c.p("articleId"));
                else c.user.reactions.put(c.p("articleId"), reaction);
                return o();
            });
        }

        // ---- fuel stations -------------------------------------------------------------------
        Map<String, Object> fuel = s.section("fuel_stations");
        api.add("GET", "app/v2/fuel-station", c -> {
            String q = c.q("q");
            boolean superOnly = c.qBool("include_super_petrol");
            int city = c.qInt("city_id", 0);
            Double lat = c.qDouble("lat"), lon = c.qDouble("long");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> st : maps(fuel, "items")) {
                if (city != 0 && city != num(st, "city_id")) continue;
                if (superOnly && !bool(st, "super_petrol")) continue;
                if (q != null && !(str(st, "title") + " " + str(st, "address")).contains(q.trim())) continue;
                found.add(st);
            }
            int page = c.qInt("page", 1);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : State.page(near(found, lat, lon), page, 2)) out.add(station(s, fuel, st, lat, lon));
            return o("current_page", (long) page, "last_page", (long) State.lastPage(found.size(), 2), "data", out);
        });
        api.add("GET", "app/v2/fuel-station/cities", c -> o("data", copy(fuel.get("cities"))));
        api.add("GET", "app/v2/fuel-station/page-detail", c -> start(c, map(fuel, "start")));
        api.add("GET", "app/v2/fuel-station/live-vote", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            s.votes.values().forEach(all::addAll);
            all.sort(Comparator.comparing((Map<String, Object> v) -> str(v, "at")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : all.subList(0, Math.min(5, all.size()))) {
                out.add(str(v, "station") + ": " + (bool(v, "has_super_petrol") ? "بنزین سوپر دارد" : "بنزین سوپر ندارد") + " (" + ago(str(v, "at")) + ")");
            }
            return out;
        });
        api.add("GET", "app/v2/fuel-station/{id}", c -> station(s, fuel, stationById(fuel, c.p("id")), c.qDouble("lat"), c.qDouble("long")));
        api.add("POST", "app/v2/fuel-station/{id}/vote", c -> {
            Map<String, Object> st = stationById(fuel, c.p("id"));
            Map<String, Object> b = c.json();
            if (!(b.get("has_super_petrol") instanceof Boolean has)) throw Api.invalid("has_super_petrol", "گزارش شما مشخص نیست.");
            List<Map<String, Object>> votes = s.votes.computeIfAbsent(str(st, "id"), k -> new ArrayList<>());
            votes.removeIf(v -> Long.valueOf(c.user.id).equals(num(v, "user")));
            votes.add(o("user", (long) c.user.id, "station", st.get("title"), "has_super_petrol", has, "at", Instant.now().toString()));
            return o("data", o("message", "گزارش شما ثبت شد. ممنون!", "messageTextColor", "FFFFFF", "messageBackgroundColor", "01CC6E"));
        });

        // ---- car washes ----------------------------------------------------------------------
        Map<String, Object> wash = s.section("car_washes");
        api.add("GET", "app/v2/car-wash", c -> {
            String q = c.q("q");
            Double lat = c.qDouble("lat"), lon = c.qDouble("long");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> w : maps(wash, "items")) {
                if (q == null || (str(w, "title") + " " + str(w, "address")).contains(q.trim())) found.add(w);
            }
            int page = c.qInt("page", 1);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : State.page(near(found, lat, lon), page, 2)) out.add(carWash(wash, w, lat, lon));
            return o("current_page", (long) page, "last_page", (long) State.lastPage(found.size(), 2), "data", out);
        });
        api.add("GET", "app/v2/car-wash/page-detail", c -> {
            Map<String, Object> page = copy(map(wash, "page"));
            page.putAll(start(c, map(wash, "start")));
            return page;
        });
        api.add("GET", "app/v2/car-wash/{id}", c -> {
            for (Map<String, Object> w : maps(wash, "items")) if (c.p("id").equals(str(w, "id"))) return carWash(wash, w, c.qDouble("lat"), c.qDouble("long"));
            throw Api.notFound("car wash " + c.p("id"));
        });
    }

    private static Map<String, Object> car(Call c, String carId) {
        if (carId == null) return null;
        try {
            return c.user.needCar(Long.parseLong(carId));
        } catch (NumberFormatException e) {
            throw Api.notFound("car " + carId);
        }
    }

    private static int remainingMissions(State s, State.User u) {
        int n = 0;
        for (Map<String, Object> m : maps(s.section("missions"), "items")) if (!u.missionsClaimed.contains(num(m, "id").intValue())) n++;
        return n;
    }

    /** HomeTileDto of each tile spec, with the current car's licence and id filled in. */
    @SuppressWarnings("unchecked")
    private static List<Object> tiles(Object specs, Map<String, Object> car) {
        List<Object> out = new ArrayList<>();
        String license = car == null ? null : str(car, "license");
        for (Map<String, Object> t : (List<Map<String, Object>>) specs) {
            if (bool(t, "needs_car") && car == null) continue;
            String params = str(t, "params");
            out.add(o("attribution_tracker", o("event_name", "Home Tile Clicked", "event_data", o("Tile", t.get("title"), "License", license)),
                    "key", t.get("key"), "title", Json.st(str(t, "title"), "222222", 12, 500), "routeType", t.get("type"), "routeTarget", t.get("target"),
                    "routeParameters", params == null ? null : params.replace("{carId}", car == null ? "" : str(car, "id")),
                    "backgroundColor", "FFFFFF", "borderColor", "E6E6E6", "badgeColor", null, "badgeText", null, "disabled", false,
                    "iconUrl", "{img}tiles/" + t.get("key") + ".png", "license", license, "items", t.get("items") == null ? null : tiles(t.get("items"), car)));
        }
        return out;
    }

    private static Map<String, Object> serverText(String text, String color) {
        return Json.st(text, color, 12, 500);
    }

    private static Map<String, Object> article(Map<String, Object> mag, String id) {
        for (Map<String, Object> a : maps(mag, "articles")) if (id.equals(str(a, "id"))) return a;
        throw Api.notFound("article " + id);
    }

    private static Map<String, Object> articleItem(Map<String, Object> a) {
        return o("id", a.get("id"), "title", a.get("title"), "middle_text", serverText(str(a, "summary"), "474747"),
                "bottom_text", serverText(str(a, "date"), "6B6B6B"), "image", a.get("image"),
                "action", Json.button("مطالعه", "Page", "ArticlesDetailsScreen/" + a.get("id"), "", "093B7C"),
                "icon", a.get("icon"), "tag_text", a.get("tag_text"), "tag_background_color", a.get("tag_background_color"));
    }

    /** Nearest first when a location came with the request; the data file's order otherwise. */
    private static List<Map<String, Object>> near(List<Map<String, Object>> items, Double lat, Double lon) {
        if (lat == null || lon == null) return items;
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingDouble(x -> km(x, lat, lon)));
        return sorted;
    }

    private static double km(Map<String, Object> x, double lat, double lon) {
        double la = ((Number) x.get("latitude")).doubleValue(), lo = ((Number) x.get("longitude")).doubleValue();
        double dLat = Math.toRadians(la - lat), dLon = Math.toRadians(lo - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static String distance(Map<String, Object> x, Double lat, Double lon) {
        return lat == null || lon == null ? null : String.format(java.util.Locale.US, "%.1f کیلومتر", km(x, lat, lon));
    }

    private static Map<String, Object> start(Call c, Map<String, Object> fallback) {
        Double lat = c.qDouble("lat"), lon = c.qDouble("long");
        return o("initLatitude", lat == null ? fallback.get("latitude") : lat, "initLongitude", lon == null ? fallback.get("longitude") : lon);
    }

    private static Map<String, Object> stationById(Map<String, Object> fuel, String id) {
        for (Map<String, Object> st : maps(fuel, "items")) if (id.equals(str(st, "id"))) return st;
        throw Api.notFound("fuel station " + id);
    }

    /** GasStationDto: the station's own facts, the shared looks, and what the votes say. */
    private static Map<String, Object> station(State s, Map<String, Object> fuel, Map<String, Object> st, Double lat, Double lon) {
        Map<String, Object> look = map(fuel, "look");
        List<Map<String, Object>> votes = s.votes.getOrDefault(str(st, "id"), List.of());
        long yes = votes.stream().filter(v -> bool(v, "has_super_petrol")).count();
        String probability = votes.isEmpty() ? str(look, "no_votes") : "احتمال وجود سوپر: " + (yes * 100 / votes.size()) + "٪";
        String last = votes.isEmpty() ? "بدون گزارش" : "آخرین گزارش: " + ago(str(votes.get(votes.size() - 1), "at"));
        String id = str(st, "id");
        List<Object> detail = new ArrayList<>();
        detail.add(o("id", "address", "icon", look.get("address_icon"), "keyTitle", "آدرس", "keyColor", "6B6B6B", "valueTitle", st.get("address"), "valueColor", "222222", "action", null));
        detail.add(o("id", "phone", "icon", look.get("phone_icon"), "keyTitle", "تلفن", "keyColor", "6B6B6B", "valueTitle", st.get("phone"), "valueColor", "222222",
                "action", st.get("phone") == null ? null : "tel:" + st.get("phone")));
        return o("id", id, "latitude", st.get("latitude"), "longitude", st.get("longitude"), "cardBackgroundColor", "FFFFFF",
                "fuelStationIcon", look.get("icon"), "headerImage", st.get("image"), "titleText", st.get("title"), "titleColor", "222222",
                "petrolTypeText", bool(st, "super_petrol") ? "بنزین معمولی و سوپر" : "بنزین معمولی", "petrolTypeColor", bool(st, "super_petrol") ? "D99F00" : "093B7C",
                "probabilityText", probability, "probabilityColor", "474747", "lastReportTime", last, "lastReportTimeColor", "6B6B6B",
                "distanceText", distance(st, lat, lon), "distanceColor", "6B6B6B", "rate", st.get("rate"),
                "navigationButton", Json.button("مسیریابی", "Navigation", "", st.get("latitude") + "," + st.get("longitude"), "FFFFFF"),
                "detailButton", Json.button("جزئیات", "Page", "GasStationDetailScreen/" + id, "", "093B7C"),
                "reportButton", Json.button("گزارش وضعیت سوپر", "Dialog", "GasStationReport", "", "093B7C"),
                "reportDialog", o("titleText", "آیا این جایگاه الان بنزین سوپر دارد؟", "titleColor", "222222", "backgroundColor", "FFFFFF",
                        "existsButton", Json.button("دارد", "Action", "vote", "true", "FFFFFF"),
                        "notExistsButton", Json.button("ندارد", "Action", "vote", "false", "093B7C")),
                "detail", detail);
    }

    private static Map<String, Object> carWash(Map<String, Object> wash, Map<String, Object> w, Double lat, Double lon) {
        Map<String, Object> look = map(wash, "look");
        String id = str(w, "id");
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> d : maps(w, "details")) {
            details.add(o("id", d.get("id"), "icon", look.get("detail_icon"), "keyTitle", d.get("key"), "keyColor", "6B6B6B",
                    "valueTitle", d.get("value"), "valueColor", "222222", "action", d.get("action")));
        }
        return o("id", id, "latitude", w.get("latitude"), "longitude", w.get("longitude"), "cardBackgroundColor", "FFFFFF",
                "carWashIcon", look.get("icon"), "carWashImage", w.get("image"), "titleText", w.get("title"), "titleColor", "222222",
                "distanceText", distance(w, lat, lon), "distanceColor", "6B6B6B", "rate", w.get("rate"),
                "navigationButton", Json.button("مسیریابی", "Navigation", "", w.get("latitude") + "," + w.get("longitude"), "FFFFFF"),
                "detailButton", Json.button("جزئیات", "Page", "CarWashDetailScreen/" + id, "", "093B7C"),
                "details", details, "address", w.get("address"), "addressColor", "474747");
    }

    private static String ago(String instant) {
        long minutes = Duration.between(Instant.parse(instant), Instant.now()).toMinutes();
        return minutes < 1 ? "همین حالا" : minutes < 60 ? minutes + " دقیقه پیش" : (minutes / 60) + " ساعت پیش";
    }
}
