package stubs.backend;

import static stubs.backend.Json.bool;
import static stubs.backend.Json.copy;
import static stubs.backend.Json.map;
import static stubs.backend.Json.maps;
import static stubs.backend.Json.num;
import static stubs.backend.Json.o;
import static stubs.backend.Json.str;
import static stubs.backend.Json.text;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend API: the server-built car profile page, its
 * fuel-consumption chart and the technical-status form, assembled from the user's car, services
 * and fuel records with the looks (texts, colours, icons) of backend-data.json.
 */
final class CarProfiles {
    private CarProfiles() {
    }

    static Map<String, Object> carProfile(State s, State.User u, Map<String, Object> car) {
        Map<String, Object> p = copy(s.section("car_profile"));
        Map<String, Object> look = s.section("technical_status");
        Long km = num(car, "kilometer");
        List<Map<String, Object>> services = CarRoutes.services(u, car);

        Map<String, Object> box = map(p, "carBox");
        box.put("title", CarRoutes.title(car));
        box.put("carImage", car.get("car_image"));
        box.put("carMileage", km == null ? "کارکرد ثبت نشده" : Json.grouped(km) + " کیلومتر");
        box.put("carTypeId", car.get("car_type_id"));
        params(box, car);

        List<Object> statusItems = new ArrayList<>();
        for (Map<String, Object> kind : maps(look, "types")) {
            Map<String, Object> svc = latestOf(services, str(kind, "type"));
            Map<String, Object> item = o("type", kind.get("type"), "id", svc == null ? null : svc.get("id"),
                    "title", text(str(kind, "title"), "222222", 14, 600), "backgroundColor", kind.get("backgroundColor"), "icon", kind.get("iconUrl"),
                    "routeType", "Page", "routeTarget", "CarProfileDetailScreen", "routeParameters", "?carId=" + car.get("id") + "&serviceType=" + kind.get("type"));
            if (svc == null) {
                item.putAll(o("descriptionDetail", null, "descriptionDetailColor", null, "descriptionTitle", look.get("empty_title"), "descriptionTitleColor", "6B6B6B",
                        "progress", o("progressBarFillColor", "E6E6E6", "progressBarPercentage", "0", "progressBarRestColor", "E6E6E6"),
                        "status", null, "statusColor", null,
                        "completionInformation", Json.button(str(look, "complete_title"), "Page", "CarProfileDetailScreen", "?carId=" + car.get("id") + "&serviceType=" + kind.get("type"), "093B7C")));
            } else {
                long life = num(kind, "life_km"), at = num(svc, "mileage") == null ? 0 : num(svc, "mileage");
                long used = km == null ? 0 : Math.max(0, km - at);
                long percent = Math.min(100, used * 100 / Math.max(1, life));
                boolean due = percent >= 90;
                item.putAll(o("descriptionDetail", Json.grouped(Math.max(0, life - used)) + " کیلومتر", "descriptionDetailColor", "222222",
                        "descriptionTitle", look.get("remaining_title"), "descriptionTitleColor", "6B6B6B",
                        "progress", o("progressBarFillColor", due ? "D32F2F" : "01CC6E", "progressBarPercentage", String.valueOf(percent), "progressBarRestColor", "E6E6E6"),
                        "status", due ? look.get("due_status") : look.get("ok_status"), "statusColor", due ? "D32F2F" : "01CC6E", "completionInformation", null));
            }
            statusItems.add(item);
        }
        map(p, "technicalStatus").put("mainItems", statusItems);
        params(map(p, "technicalStatus"), car);

        Map<String, Object> quote = CarRoutes.quote(s.section("car_price"), car);
        List<Object> chart = new ArrayList<>();
        if (quote != null) {
            long normal = num(quote, "normal");
            for (Map<String, Object> h : maps(s.section("car_price"), "history")) {
                long price = Math.round(normal * ((Number) h.get("factor")).doubleValue());
                chart.add(o("date", h.get("date"), "price", price, "price_background_color", "EDF2FC", "price_formatted", State.toman(price),
                        "price_text", State.toman(price), "price_text_color", "093B7C"));
            }
        }
        map(p, "carPrice").put("mainDetails", chart);
        params(map(p, "carPrice"), car);

        List<Map<String, Object>> history = new ArrayList<>(services);
        history.sort((a, b) -> String.valueOf(b.get("serviced_at")).compareTo(String.valueOf(a.get("serviced_at"))));
        List<Object> road = new ArrayList<>();
        for (Map<String, Object> x : history.subList(0, Math.min(3, history.size()))) {
            road.add(o("borderColor", "E6E6E6", "description", x.get("serviced_at"), "descriptionColor", "6B6B6B", "icon", map(p, "roadCar").get("itemIcon"),
                    "notificationIcon", x.get("remind_at") == null ? null : map(p, "roadCar").get("reminderIcon"),
                    "title", String.join("، ", CarRoutes.strings(x.get("service_types"))), "titleColor", "222222"));
        }
        map(p, "roadCar").put("mainItems", road);
        map(p, "roadCar").remove("itemIcon");
        map(p, "roadCar").remove("reminderIcon");
        params(map(p, "roadCar"), car);

        Map<String, Object> fuel = map(p, "fuelConsumption");
        Map<String, Object> selected = maps(fuel, "dropDownOptions").isEmpty() ? o("id", 6L, "value", "") : copy(maps(fuel, "dropDownOptions").get(0));
        fuel.put("isSelected", selected);
        List<Map<String, Object>> bars = fuelChart(s, CarRoutes.fuels(u, car), false, num(selected, "id").intValue());
        long max = 0;
        for (Map<String, Object> b : bars) max = Math.max(max, Long.parseLong(str(b, "liter")));
        fuel.put("mainChartItems", bars);
        fuel.put("maxLiter", max);
        fuel.put("maxChartValue", String.valueOf(max));
        return p;
    }

    /** Litres per month over the last {duration} months, optionally super petrol only. */
    static List<Map<String, Object>> fuelChart(State s, List<Map<String, Object>> fuels, boolean superOnly, int duration) {
        if (duration < 1 || duration > 24) throw Api.invalid("duration", "بازه زمانی معتبر نیست.");
        List<Long> superPrices = new ArrayList<>();
        for (Map<String, Object> p : s.list("fuel_prices")) if (Boolean.TRUE.equals(p.get("super"))) superPrices.add(num(p, "price"));
        Map<String, Long> perMonth = new LinkedHashMap<>();
        LocalDate first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(duration - 1L);
        for (int i = 0; i < duration; i++) perMonth.put(first.plusMonths(i).toString().substring(0, 7), 0L);
        for (Map<String, Object> f : fuels) {
            String day = State.day(str(f, "submitted_at"));
            if (day == null || !perMonth.containsKey(day.substring(0, 7))) continue;
            if (superOnly && !superPrices.contains(num(f, "fuel_liter_price"))) continue;
            perMonth.merge(day.substring(0, 7), num(f, "fuel_liter"), Long::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        perMonth.forEach((month, liters) -> out.add(o("fillStateColor", superOnly ? "D99F00" : "093B7C", "liter", String.valueOf(liters),
                "month", month, "monthColor", "6B6B6B", "restStateColor", "EDF2FC")));
        return out;
    }

    /** The technical-status form: one header item per part type, pre-filled from its service. */
    static Map<String, Object> technicalStatus(State s, List<Map<String, Object>> services, String serviceId) {
        Map<String, Object> look = s.section("technical_status");
        Map<String, Object> chosen = null;
        if (serviceId != null) {
            for (Map<String, Object> x : services) if (serviceId.equals(str(x, "id")) && x.get("technical") != null) chosen = x;
            if (chosen == null) throw Api.notFound("technical service " + serviceId);
        }
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> types = maps(look, "types");
        for (Map<String, Object> kind : types) {
            String type = str(kind, "type");
            Map<String, Object> svc = chosen != null && type.equals(chosen.get("technical")) ? chosen : latestOf(services, type);
            List<Object> form = new ArrayList<>();
            for (Object key : (List<?>) kind.get("keys")) form.add(o("key", key, "value", svc == null ? null : value(svc, String.valueOf(key))));
            items.add(o("serviceId", svc == null ? null : svc.get("id"), "type", type,
                    "isSelected", chosen != null ? type.equals(chosen.get("technical")) : kind == types.get(0),
                    "title", text(str(kind, "title"), "222222", 14, 500), "backgroundColor", kind.get("backgroundColor"), "iconUrl", kind.get("iconUrl"),
                    "defaultBorderColor", "E6E6E6", "selectedBorderColor", "093B7C",
                    "statusBar", svc == null ? null : o("backgroundColor", "EDFBF5", "borderColor", "01CC6E",
                            "status", text(str(look, "ok_status"), "01CC6E", 12, 600), "title", text(str(look, "recorded_title") + " " + svc.get("serviced_at"), "222222", 12, 500)),
                    "formItems", form));
        }
        List<Object> inputs = new ArrayList<>();
        for (Map<String, Object> f : maps(look, "inputs")) {
            String title = str(f, "title");
            inputs.add(o("key", f.get("key"), "title", List.of(text(title, "222222", 14, 500)), "iconUrl", "{img}form/" + f.get("icon") + ".png",
                    "placeHolder", text(str(f, "placeholder"), "6B6B6B", 14, 400),
                    "trailing", f.get("unit") == null ? null : o("button", null, "iconUrl", null, "text", text(str(f, "unit"), "6B6B6B", 12, 400), "type", "text"),
                    "target", f.get("target"), "sheetContent", f.get("sheet") == null ? null : o("title", text(title, "222222", 16, 600), "item", copy(f.get("sheet"))),
                    "isMultiLine", bool(f, "multi")));
        }
        return o("header", o("items", items), "body", o("inputs", inputs));
    }

    private static Object value(Map<String, Object> svc, String key) {
        Object v;
        if (key.contains("DATE")) v = svc.get("serviced_at");
        else if (key.equals("BATTERY_MODEL")) v = svc.get("model_part");
        else if (key.equals("SERVICE_COST")) v = svc.get("price");
        else if (key.equals("CURRENT_KILOMETER")) v = svc.get("mileage");
        else if (key.contains("CHANGE_KILOMETER")) v = svc.get("mileage_when_replacing");
        else if (key.equals("DESCRIPTION")) v = svc.get("description");
        else v = null;
        return v == null ? null : String.valueOf(v);
    }

    private static Map<String, Object> latestOf(List<Map<String, Object>> services, String type) {
        Map<String, Object> best = null;
        for (Map<String, Object> x : services) {
            if (type.equals(x.get("technical")) && (best == null || String.valueOf(x.get("serviced_at")).compareTo(String.valueOf(best.get("serviced_at"))) >= 0)) best = x;
        }
        return best;
    }

    /** Section buttons of the template carry "{carId}" in their route parameters. */
    @SuppressWarnings("unchecked")
    private static void params(Object node, Map<String, Object> car) {
        if (node instanceof Map<?, ?> m) {
            ((Map<String, Object>) m).replaceAll((k, v) -> v instanceof String t ? t.replace("{carId}", String.valueOf(car.get("id"))) : v);
            m.values().forEach(v -> params(v, car));
        } else if (node instanceof List<?> list) {
            list.forEach(v -> params(v, car));
        }
    }
}
