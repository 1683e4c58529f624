package stubs.backend;

import static stubs.backend.Json.bool;
import static stubs.backend.Json.copy;
import static stubs.backend.Json.l;
import static stubs.backend.Json.map;
import static stubs.backend.Json.maps;
import static stubs.backend.Json.num;
import static stubs.backend.Json.o;
import static stubs.backend.Json.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend API: the user's cars (add, edit, delete,
 * mileage, car box and auto-pay settings), car price (constants, models, inquiry, reminders,
 * market view), vehicle search, car assistant strip, car profile and technical status, car
 * services, fuel records, car road timeline, document bag and insurance counselling.
 */
final class CarRoutes {
    private CarRoutes() {
    }

    static void register(Api api) {
        State s = api.state;

        // ---- cars ----------------------------------------------------------------------------
        api.add("GET", "v1/cars", c -> o("data", copy(c.user.cars)));
        api.add("GET", "app/v2/car-user/{carUserId}", c -> o("data", copy(c.user.needCar(c.pInt("carUserId")))));
        api.add("POST", "v1/cars", c -> {
            Map<String, Object> car = o("id", (long) s.nextId(), "status", "active", "automatic_freeway_payment", false,
                    "automatic_tehran_payment", false, "automatic_police_penalty_inquiry_payment", false, "barcode", null,
                    "barcode_status", null, "created_at", State.now(), "debts", copy(s.data.get("debt_types")),
                    "owner_mobile", c.user.phone, "car_image", s.data.get("car_image"), "kilometer", null);
            apply(s, c.user, car, c.json());
            c.user.cars.add(car);
            return o("data", copy(car), "message", "خودرو با موفقیت اضافه شد.");
        });
        api.add("PUT", "v1/cars/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            Map<String, Object> edited = copy(car);
            apply(s, c.user, edited, c.json());
            car.putAll(edited);
            return o("data", copy(car), "message", "اطلاعات خودرو ویرایش شد.");
        });
        api.add("DELETE", "v1/cars/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            c.user.cars.remove(car);
            Object id = car.get("id");
            c.user.services.removeIf(x -> id.equals(x.get("car_user_id")));
            c.user.fuels.removeIf(x -> id.equals(x.get("car_user_id")));
            c.user.docImages.removeIf(x -> id.equals(x.get("car_user_id")));
            return o("message", "خودرو حذف شد.");
        });
        api.add("GET", "app/v2/home/car-box", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> car : c.user.cars) {
                List<Object> settings = new ArrayList<>();
                for (Map<String, Object> st : s.list("car_settings")) {
                    settings.add(o("enabled", bool(car, str(st, "key")), "key", st.get("key"), "name", st.get("name"), "helpText", st.get("helpText")));
                }
                out.add(o("carData", copy(car), "carSettings", settings, "description", car.get("model"), "name", title(car)));
            }
            return out;
        });
        api.add("POST", "app/v2/home/car-box/settings", c -> {
            Map<String, Object> b = c.json();
            Map<String, Object> car = c.user.needCar(num(b, "carUser") == null ? -1 : num(b, "carUser"));
            String key = str(b, "key");
            boolean known = s.list("car_settings").stream().anyMatch(st -> String.valueOf(key).equals(str(st, "key")));
            if (!known) throw Api.invalid("key", "تنظیم نامعتبر است.");
            car.put(key, bool(b, "value"));
            return o("success", true);
        });
        api.add("GET", "v1/app/auto-pay-info", c -> copy(s.section("auto_pay_info")));

        // ---- car price -----------------------------------------------------------------------
        Map<String, Object> price = s.section("car_price");
        api.add("GET", "v1/car-price/constant", c -> o("data", copy(price.get("constants"))));
        api.add("GET", "v1/car-price/brand-models", c -> {
            String q = c.q("q") == null ? "" : c.q("q").trim().toLowerCase();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : maps(price, "models")) {
                String brand = str(brand(price, str(m, "car_brand_id")), "name");
                String hay = (str(m, "model_name") + " " + str(m, "model_english_name") + " " + brand).toLowerCase();
                if (hay.contains(q)) {
                    Map<String, Object> x = copy(m);
                    maps(x, "car_types").forEach(t -> t.remove("base_price"));
                    out.add(x);
                }
            }
            return out;
        });
        api.add("GET", "app/v2/car-user/{carUser}/car-price/config", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carUser"));
            Map<String, Object> type = carType(price, str(car, "car_type_id"));
            Map<String, Object> model = type == null ? null : model(price, num(type, "car_model_id"));
            Long km = num(car, "kilometer");
            return o("config", o("description", map(price, "texts").get("config_description"), "car_model", model == null ? null : model.get("model_name"),
                            "car_type", type == null ? null : type.get("car_type_name"), "remind_every", car.get("remind_every"),
                            "remind_every_title", label(maps(map(price, "constants"), "reminder_options"), str(car, "remind_every")),
                            "car_type_id", str(car, "car_type_id"), "build_year", str(car, "build_year"), "kilometer", km == null ? null : km.toString(),
                            "color", car.get("color"), "color_title", label(maps(map(price, "constants"), "color_list"), str(car, "color")),
                            "body_status", car.get("body_status"), "replaced_parts", car.get("replaced_parts")),
                    "constants", copy(price.get("constants")));
        });
        api.add("GET", "v1/car-price/inquiry", c -> inquiry(price, c));
        api.add("GET", "v1/car-price/reminder", c -> {
            String license = normalize(c.need("license"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : c.user.reminders) if (license.equals(r.get("license"))) out.add(reminder(r));
            return o("data", out);
        });
        api.add("POST", "v1/car-price/reminder", c -> {
            Map<String, Object> b = c.json();
            Map<String, Object> car = c.user.carByLicense(normalize(str(b, "license")));
            if (car == null) throw Api.invalid("license", "این پلاک در خودروهای شما نیست.");
            String every = str(b, "remind_every");
            if (every == null || label(maps(map(price, "constants"), "reminder_options"), every) == null) {
                throw Api.invalid("remind_every", "بازه یادآوری معتبر نیست.");
            }
            Map<String, Object> r = null;
            for (Map<String, Object> x : c.user.reminders) if (car.get("license").equals(x.get("license"))) r = x;
            if (r == null) {
                r = o("id", (long) s.nextId(), "license", car.get("license"), "car_user_id", car.get("id"), "created_at", State.now());
                c.user.reminders.add(r);
            }
            r.put("car_type_id", str(b, "car_type_id"));
            r.put("build_year", str(b, "build_year"));
            r.put("color", str(b, "color"));
            r.put("kilometer", num(b, "kilometer"));
            r.put("body_status", str(b, "body_conditions"));
            r.put("replaced_parts", str(b, "replaced_parts"));
            r.put("remind_every", every);
            r.put("model", car.get("model"));
            r.put("updated_at", State.now());
            car.put("remind_every", every);
            return o("data", o("message", "یادآوری قیمت ثبت شد."));
        });
        api.add("GET", "app/v2/car-price/market-view", c -> o("results", copy(price.get("market_view"))));
        api.add("GET", "app/v2/car-price/car-details/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            String year = str(car, "build_year");
            return o("buildYear", Json.text(year == null ? "سال ساخت نامشخص" : "مدل " + year, "6B6B6B", 12, 500), "carImage", car.get("car_image"),
                    "id", car.get("id"), "license", car.get("license"), "name", Json.text(title(car), "222222", 14, 600));
        });

        // ---- vehicle search ------------------------------------------------------------------
        api.add("GET", "v1/vehicle/search", c -> {
            Map<String, Object> v = s.section("vehicles");
            String q = c.q("query") == null ? "" : c.q("query").trim();
            Long brand = c.q("brand_id") == null ? null : (long) c.qInt("brand_id", 0);
            Long type = c.q("type_id") == null ? null : (long) c.qInt("type_id", 0);
            List<Object> brands = new ArrayList<>(), models = new ArrayList<>();
            for (Map<String, Object> b : maps(v, "brands")) if (str(b, "title").contains(q)) brands.add(copy(b));
            for (Map<String, Object> m : maps(v, "models")) {
                if ((brand == null || brand.equals(num(m, "vehicle_brand_id"))) && (type == null || type.equals(num(m, "vehicle_type_id")))
                        && str(m, "title").contains(q)) models.add(copy(m));
            }
            return o("vehicle_types", copy(v.get("types")), "vehicle_brands", brands, "vehicle_models", models);
        });

        // ---- car assistant strip -------------------------------------------------------------
        api.add("GET", "app/v2/home/car-assistant-scroll/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            Map<String, Object> t = s.section("car_assist");
            List<Object> out = new ArrayList<>();
            Map<String, Object> quote = quote(price, car);
            out.add(assist(t, "CAR_PRICE", car, quote == null ? null : o("price", State.toman(num(quote, "normal")), "price_change", num(quote, "change"))));
            Map<String, Object> service = latest(services(c.user, car));
            out.add(assist(t, "CAR_SERVICE", car, service == null ? null : o("title", String.join("، ", strings(service.get("service_types"))),
                    "description1", str(service, "serviced_at"), "description2", num(service, "mileage") == null ? "" : Json.grouped(num(service, "mileage")) + " کیلومتر")));
            Map<String, Object> fuel = latest(fuels(c.user, car));
            out.add(assist(t, "FUEL_TRACKER", car, fuel == null ? null : o("title", Json.grouped(num(fuel, "fuel_liter")) + " لیتر",
                    "description", str(fuel, "submitted_at"), "price", State.toman(num(fuel, "fuel_total_price")))));
            Long km = num(car, "kilometer");
            out.add(assist(t, "MILEAGE", car, o("mileage", km == null ? "—" : Json.grouped(km), "description", km == null ? "کارکرد ثبت نشده" : "کیلومتر")));
            return o("data", out);
        });

        // ---- car profile ---------------------------------------------------------------------
        api.add("GET", "app/v2/car-profile/{carId}", c -> CarProfiles.carProfile(s, c.user, c.user.needCar(c.pInt("carId"))));
        api.add("GET", "app/v2/car-profile/fuel-consumption", c -> {
            Map<String, Object> car = c.user.needCar(c.qInt("car_user_id", -1));
            return CarProfiles.fuelChart(s, fuels(c.user, car), c.qBool("super_petrol"), c.qInt("duration", 6));
        });
        api.add("GET", "app/v2/technical-status/car-user/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            return CarProfiles.technicalStatus(s, services(c.user, car), c.q("service_id"));
        });
        api.add("POST", "app/v2/technical-status/car-user/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            Map<String, Object> svc = o("id", (long) s.nextId(), "car_user_id", car.get("id"), "license", car.get("license"));
            technical(s, svc, c.json());
            c.user.services.add(svc);
            return o("message", "سرویس ثبت شد.");
        });
        api.add("PUT", "app/v2/technical-status/car-service/{serviceId}", c -> {
            Map<String, Object> svc = service(c);
            if (svc.get("technical") == null) throw Api.notFound("technical service " + c.p("serviceId"));
            technical(s, svc, c.json());
            return o("message", "سرویس ویرایش شد.");
        });

        // ---- car services --------------------------------------------------------------------
        api.add("GET", "v1/car-service/types", c -> o("data", copy(s.data.get("service_types"))));
        api.add("GET", "v1/car-service/remind-options", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : s.list("remind_options")) out.add(o("id", r.get("id"), "value", r.get("value")));
            return o("data", out);
        });
        api.add("GET", "v1/car-service", c -> {
            String license = c.q("license") == null ? null : normalize(c.q("license"));
            String type = c.q("type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : c.user.services) {
                if ((license == null || license.equals(x.get("license"))) && (type == null || strings(x.get("service_types")).contains(type))) all.add(serviceModel(x));
            }
            all.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("serviced_at"))).reversed());
            return o("data", State.page(all, c.qInt("page", 1), 10), "meta", o("total", (long) all.size()));
        });
        api.add("GET", "v1/car-service/{id}", c -> o("data", serviceModel(service(c))));
        api.add("POST", "v1/car-service", c -> {
            Map<String, Object> svc = o("id", (long) s.nextId());
            carService(s, c.user, svc, c.json());
            c.user.services.add(svc);
            return o("data", serviceModel(svc));
        });
        api.add("PUT", "v1/car-service/{id}", c -> {
            Map<String, Object> svc = service(c);
            carService(s, c.user, svc, c.json());
            return o("data", serviceModel(svc));
        });
        api.add("DELETE", "v1/car-service/{id}", c -> {
            c.user.services.remove(service(c));
            return o("message", "سرویس حذف شد.");
        });

        // ---- fuel records --------------------------------------------------------------------
        api.add("GET", "v1/fuel-tracker/fuel-prices", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : s.list("fuel_prices")) out.add(o("title", p.get("title"), "price", p.get("price"), "formatted_price", State.toman(num(p, "price"))));
            return o("data", out);
        });
        api.add("GET", "v1/fuel-tracker", c -> {
            Map<String, Object> car = c.user.carByLicense(normalize(c.need("license")));
            if (car == null) throw Api.notFound("car " + c.q("license"));
            List<Map<String, Object>> list = fuels(c.user, car);
            list.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("submitted_at"))).reversed());
            return o("data", copy(list));
        });
        api.add("GET", "v1/fuel-tracker/{id}", c -> o("data", copy(fuel(c))));
        api.add("POST", "v1/fuel-tracker", c -> {
            Map<String, Object> b = c.json();
            Map<String, Object> car = c.user.needCar(num(b, "car_user_id") == null ? -1 : num(b, "car_user_id"));
            Map<String, Object> f = o("id", (long) s.nextId(), "car_user_id", car.get("id"), "created_at", State.now());
            fill(f, b);
            c.user.fuels.add(f);
            return o("data", copy(f));
        });
        api.add("PUT", "v1/fuel-tracker/{id}", c -> {
            Map<String, Object> f = fuel(c);
            fill(f, c.json());
            return o("data", copy(f));
        });
        api.add("DELETE", "v1/fuel-tracker/{id}", c -> {
            c.user.fuels.remove(fuel(c));
            return 1L;
        });

        // ---- car road (services and fuel on one timeline) -------------------------------------
        Map<String, Object> road = s.section("car_road");
        api.add("GET", "app/v2/car-transaction/filter", c -> copy(road.get("filters")));
        api.add("GET", "app/v2/car-transaction/{license}", c -> {
            Map<String, Object> car = c.user.carByLicense(normalize(c.p("license")));
            if (car == null) throw Api.notFound("car " + c.p("license"));
            List<String> types = c.qAll("types[]");
            String from = State.day(c.q("from")), to = State.day(c.q("to"));
            List<Map<String, Object>> items = new ArrayList<>();
            long cost = 0;
            for (Map<String, Object> f : fuels(c.user, car)) {
                if (!types.isEmpty() && !types.contains("App\\FuelTracker")) break;
                if (!inRange(str(f, "submitted_at"), from, to)) continue;
                cost += num(f, "fuel_total_price");
                items.add(roadItem(road, "App\\FuelTracker", str(f, "submitted_at"), Json.grouped(num(f, "fuel_liter")) + " لیتر سوخت",
                        State.toman(num(f, "fuel_total_price")), num(f, "mileage"), "AddUpdateFuelScreen?id=" + f.get("id")));
            }
            for (Map<String, Object> x : services(c.user, car)) {
                if (!types.isEmpty() && !types.contains("App\\CarService")) break;
                if (!inRange(str(x, "serviced_at"), from, to)) continue;
                Long p = num(x, "price");
                cost += p == null ? 0 : p;
                items.add(roadItem(road, "App\\CarService", str(x, "serviced_at"), String.join("، ", strings(x.get("service_types"))),
                        p == null ? "" : State.toman(p), num(x, "mileage"), "ServiceDetailScreen?id=" + x.get("id")));
            }
            items.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("date"))).reversed());
            return o("data", o("data", State.page(items, c.qInt("page", 1), 10), "total", (long) items.size()),
                    "footerTitle", road.get("footer_title"), "footerDescription", State.toman(cost), "footerPriceUnit", road.get("footer_price_unit"));
        });

        // ---- document bag --------------------------------------------------------------------
        api.add("GET", "app/v2/document-bag/has-document-pin", c -> o("status", c.user.docPin != null));
        api.add("POST", "app/v2/document-bag/set-document-pin", c -> {
            Map<String, Object> b = c.json();
            String pin = str(b, "document_bag_pin");
            if (c.user.docPin != null && !"verified".equals(c.user.docRecoveryCode)) throw Api.invalid("document_bag_pin", "رمز کیف مدارک قبلا تعیین شده است.");
            if (pin == null || !pin.matches("\\d{4,6}")) throw Api.invalid("document_bag_pin", "رمز باید ۴ تا ۶ رقم باشد.");
            if (!pin.equals(str(b, "document_bag_pin_confirmation"))) throw Api.invalid("document_bag_pin_confirmation", "تکرار رمز با رمز یکسان نیست.");
            c.user.docPin = pin;
            c.user.docRecoveryCode = null;
            return o("message", "رمز کیف مدارک ثبت شد.");
        });
        api.add("POST", "app/v2/document-bag/check-document-pin", c -> {
            checkPin(c.user, str(c.json(), "document_bag_pin"));
            return o("message", "رمز درست است.");
        });
        api.add("POST", "app/v2/document-bag/sms-recovery-password", c -> {
            String code = s.code();
            c.user.docRecoveryCode = code;
            s.sendCode(c.user.phone, code, "document bag recovery");
            return o("message", "کد بازیابی به شماره " + c.user.phone + " ارسال شد.");
        });
        api.add("POST", "app/v2/document-bag/check-sms-recovery-password", c -> {
            String code = str(c.json(), "code");
            if (c.user.docRecoveryCode == null || "verified".equals(c.user.docRecoveryCode) || !c.user.docRecoveryCode.equals(code)) {
                throw Api.invalid("code", "کد بازیابی اشتباه است.");
            }
            c.user.docRecoveryCode = "verified";
            return o("message", "کد تایید شد؛ رمز جدید را تعیین کنید.");
        });
        api.add("GET", "app/v2/document-bag/car-user/{carId}", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            checkPin(c.user, c.q("document_bag_pin"));
            Map<String, Object> look = s.section("document_bag");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> slot : maps(look, "slots")) {
                Map<String, Object> img = docImage(c.user, car.get("id"), str(slot, "key"));
                out.add(o("id", img == null ? null : img.get("id"), "title", slot.get("title"), "key", slot.get("key"),
                        "titleColor", look.get("titleColor"), "backgroundColor", look.get("backgroundColor"),
                        "borderColor", look.get(img == null ? "emptyBorderColor" : "borderColor"), "image", img == null ? null : img.get("image")));
            }
            return out;
        });
        api.add("POST", "app/v2/document-bag/upload", c -> {
            Map<String, Call.Part> parts = c.multipart();
            // The app names its file part after the file and gives it no filename.
            Call.Part file = parts.values().stream().filter(p -> p.fileName() != null
                    || !List.of("key", "document_bag_pin", "car_user_id").contains(p.name())).findFirst().orElse(null);
            String key = parts.containsKey("key") ? parts.get("key").text() : null;
            checkPin(c.user, parts.containsKey("document_bag_pin") ? parts.get("document_bag_pin").text() : null);
            Map<String, Object> car = c.user.needCar(parts.containsKey("car_user_id") ? Long.parseLong(parts.get("car_user_id").text().trim()) : -1);
            if (file == null || file.bytes().length == 0) throw Api.invalid("file", "تصویر را انتخاب کنید.");
            if (key == null || maps(s.section("document_bag"), "slots").stream().noneMatch(x -> key.equals(x.get("key")))) throw Api.invalid("key", "نوع مدرک معتبر نیست.");
            Map<String, Object> old = docImage(c.user, car.get("id"), key);
            if (old != null) c.user.docImages.remove(old);
            int id = s.nextId();
            s.files.put(id, file.bytes());
            Map<String, Object> img = o("id", (long) id, "car_user_id", car.get("id"), "key", key, "image", "{base}files/" + id,
                    "content_type", file.contentType());
            c.user.docImages.add(img);
            return o("message", "تصویر ذخیره شد.", "key", key, "image", img.get("image"), "id", (long) id);
        });
        api.add("DELETE", "app/v2/document-bag/{imageId}", c -> {
            checkPin(c.user, c.q("document_bag_pin"));
            Map<String, Object> img = null;
            for (Map<String, Object> x : c.user.docImages) if (c.p("imageId").equals(str(x, "id"))) img = x;
            if (img == null) throw Api.notFound("image " + c.p("imageId"));
            c.user.docImages.remove(img);
            s.files.remove(num(img, "id").intValue());
            return o("message", "تصویر حذف شد.");
        });
        api.open("GET", "files/{id}", c -> {
            byte[] bytes = s.files.get(c.pInt("id"));
            if (bytes == null) throw Api.notFound("file " + c.p("id"));
            String type = "image/jpeg";
            for (State.User u : s.usersByPhone.values()) {
                for (Map<String, Object> x : u.docImages) if (c.p("id").equals(str(x, "id")) && x.get("content_type") != null) type = str(x, "content_type");
            }
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", type).setBody(new okio.Buffer().write(bytes));
        });

        // ---- insurance counselling -----------------------------------------------------------
        api.add("GET", "app/v2/counseling-insurance", c -> copy(s.section("insurance_counseling")));
        api.add("POST", "app/v2/counseling-insurance", c -> {
            Map<String, Object> b = c.json();
            Long priceId = num(b, "car_price_id"), km = num(b, "kilometer");
            boolean known = maps(s.section("insurance_counseling"), "car_prices").stream().anyMatch(p -> priceId != null && priceId.equals(num(p, "id")));
            if (!known) throw Api.invalid("car_price_id", "بازه قیمت خودرو را انتخاب کنید.");
            if (km == null || km < 0) throw Api.invalid("kilometer", "کارکرد خودرو را وارد کنید.");
            c.user.counselings.add(o("car_price_id", priceId, "kilometer", km, "created_at", State.now()));
            return o();
        });
    }

    // ---- cars ------------------------------------------------------------------------------

    /** Copies the CarBody fields that came in onto a car, checking licence, VIN and national code. */
    private static void apply(State s, State.User u, Map<String, Object> car, Map<String, Object> b) {
        Map<String, Object> plate = map(b, "plate");
        String license = normalize(str(b, "license"));
        if ((license == null || license.isEmpty()) && plate != null) {
            license = normalize(str(plate, "first") + str(plate, "char") + str(plate, "last") + str(plate, "state"));
        }
        if (license == null || license.isEmpty()) {
            if (car.get("license") == null) throw Api.invalid("license", "پلاک خودرو را وارد کنید.");
        } else {
            for (Map<String, Object> other : u.cars) {
                if (license.equals(other.get("license")) && !other.get("id").equals(car.get("id"))) throw Api.invalid("license", "این پلاک قبلا ثبت شده است.");
            }
            car.put("license", license);
            car.put("plateInfo", o("license", license, "plate", State.plate(license), "plate_string", State.plateString(license)));
        }
        String vin = str(b, "vin");
        if (vin != null && !vin.isBlank() && !vin.trim().matches("[A-Za-z0-9]{17}")) throw Api.invalid("vin", "شماره VIN باید ۱۷ کاراکتر باشد.");
        String nc = str(b, "national_code");
        if (nc != null && !nc.isBlank() && !AccountRoutes.nationalCode(nc.trim())) throw Api.invalid("national_code", "کد ملی معتبر نیست.");
        Long km = num(b, "kilometer");
        if (km != null && km < 0) throw Api.invalid("kilometer", "کارکرد معتبر نیست.");
        if (b.containsKey("car_type_id") && str(b, "car_type_id") != null && carType(s.section("car_price"), str(b, "car_type_id")) == null) {
            throw Api.invalid("car_type_id", "تیپ خودرو معتبر نیست.");
        }
        for (String k : List.of("title", "vin", "national_code", "build_year", "car_type_id", "body_status", "replaced_parts", "color", "remind_every", "model")) {
            if (b.containsKey(k)) car.put(k, str(b, k) == null || str(b, k).isBlank() ? null : str(b, k).trim());
        }
        if (b.containsKey("kilometer")) car.put("kilometer", km);
        if (b.containsKey("has_automatic_freeway_payment")) car.put("automatic_freeway_payment", bool(b, "has_automatic_freeway_payment"));
        if (b.containsKey("has_automatic_tehran_payment")) car.put("automatic_tehran_payment", bool(b, "has_automatic_tehran_payment"));
        if (car.get("model") == null && car.get("car_type_id") != null) {
            Map<String, Object> type = carType(s.section("car_price"), str(car, "car_type_id"));
            Map<String, Object> model = model(s.section("car_price"), num(type, "car_model_id"));
            if (model != null) car.put("model", str(model, "model_name") + " " + str(type, "car_type_name"));
        }
    }

    /** Licences are compared in the code form the app sends: "12 ب 345 - 11" is "120234511". */
    static String normalize(String license) {
        return State.license(license);
    }

    static String title(Map<String, Object> car) {
        String t = str(car, "title");
        if (t != null) return t;
        return str(car, "model") != null ? str(car, "model") : "خودروی " + State.plateString(str(car, "license"));
    }

    // ---- car price -------------------------------------------------------------------------

    private static Map<String, Object> brand(Map<String, Object> price, String id) {
        for (Map<String, Object> b : maps(price, "brands")) if (String.valueOf(id).equals(str(b, "id"))) return b;
        return null;
    }

    static Map<String, Object> carType(Map<String, Object> price, String typeId) {
        for (Map<String, Object> m : maps(price, "models")) {
            for (Map<String, Object> t : maps(m, "car_types")) if (String.valueOf(typeId).equals(str(t, "car_type_id"))) return t;
        }
        return null;
    }

    private static Map<String, Object> model(Map<String, Object> price, Long modelId) {
        for (Map<String, Object> m : maps(price, "models")) if (modelId != null && modelId.equals(num(m, "model_id"))) return m;
        return null;
    }

    private static String label(List<Map<String, Object>> pairs, String value) {
        for (Map<String, Object> p : pairs) if (value != null && value.equalsIgnoreCase(str(p, "value"))) return str(p, "label");
        return null;
    }

    private static double factor(List<Map<String, Object>> pairs, String values) {
        double f = 1;
        if (values == null) return f;
        for (String v : values.split(",")) {
            for (Map<String, Object> p : pairs) {
                if (v.trim().equalsIgnoreCase(str(p, "value")) && p.get("factor") instanceof Number n) f *= n.doubleValue();
            }
        }
        return f;
    }

    /** The price of a car type, year and condition: {normal, min, max, change} or null when the type is unknown. */
    static Map<String, Object> quote(Map<String, Object> price, Map<String, Object> q) {
        Map<String, Object> type = carType(price, str(q, "car_type_id"));
        if (type == null) return null;
        Map<String, Object> constants = map(price, "constants");
        Map<String, Object> rules = map(price, "rules");
        long newest = num(type, "car_year");
        Long year = num(q, "build_year");
        double f = Math.pow(1 - ((Number) rules.get("yearly_drop")).doubleValue(), Math.max(0, newest - (year == null ? newest : year)));
        Long km = num(q, "kilometer");
        if (km != null) f *= Math.max(0.5, 1 - km / 10000.0 * ((Number) rules.get("drop_per_10000_km")).doubleValue());
        f *= factor(maps(constants, "body_status_list"), str(q, "body_status"));
        f *= factor(maps(constants, "body_change_list"), str(q, "replaced_parts"));
        f *= factor(maps(constants, "color_list"), str(q, "color"));
        long normal = Math.round(num(type, "base_price") * f / 1_000_000) * 1_000_000;
        double spread = ((Number) rules.get("spread")).doubleValue();
        List<Map<String, Object>> history = maps(price, "history");
        double before = history.size() < 2 ? 1 : ((Number) history.get(history.size() - 2).get("factor")).doubleValue();
        return o("normal", normal, "min", Math.round(normal * (1 - spread)), "max", Math.round(normal * (1 + spread)),
                "change", Math.round(normal - normal * before), "type", type);
    }

    private static Map<String, Object> inquiry(Map<String, Object> price, Call c) {
        Map<String, Object> q = new LinkedHashMap<>();
        for (String k : List.of("license", "car_type_id", "build_year", "body_status", "replaced_parts", "color", "kilometer")) q.put(k, c.q(k));
        Map<String, Object> car = c.q("license") == null ? null : c.user.carByLicense(normalize(c.q("license")));
        if (car != null) for (String k : q.keySet()) if (q.get(k) == null) q.put(k, car.get(k));
        if (q.get("car_type_id") == null) throw Api.invalid("car_type_id", "تیپ خودرو را انتخاب کنید.");
        Map<String, Object> quote = quote(price, q);
        if (quote == null) throw Api.invalid("car_type_id", "تیپ خودرو معتبر نیست.");
        Map<String, Object> type = map(quote, "type");
        Map<String, Object> model = model(price, num(type, "car_model_id"));
        Map<String, Object> brand = brand(price, str(model, "car_brand_id"));
        long normal = num(quote, "normal");
        List<Object> chart = new ArrayList<>();
        for (Map<String, Object> h : maps(price, "history")) {
            long p = Math.round(normal * ((Number) h.get("factor")).doubleValue());
            chart.add(o("date", h.get("date"), "price", p, "price_formatted", Json.grouped(p / 10))); // tomans; the app adds the unit
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("max", "min", "normal")) {
            out.put(k, quote.get(k));
            out.put(k + "_formatted", State.toman(num(quote, k)));
        }
        return o("car", o("appDescription", map(price, "texts").get("inquiry_description"), "brand", copy(brand), "model", model.get("model_name"),
                        "image", model.get("image"), "name", str(model, "model_name") + " " + str(type, "car_type_name"), "thumbnail", model.get("image"),
                        "type", type.get("car_type_name")),
                "chart", chart, "price", out);
    }

    private static Map<String, Object> reminder(Map<String, Object> r) {
        Map<String, Object> x = copy(r);
        x.remove("license");
        return x;
    }

    private static Map<String, Object> assist(Map<String, Object> templates, String type, Map<String, Object> car, Object data) {
        Map<String, Object> t = map(templates, type);
        return o("type", type, "title", t.get("title"), "iconUrl", t.get("iconUrl"), "routeType", t.get("routeType"),
                "routeTarget", t.get("routeTarget"), "routeParameters", "?carId=" + car.get("id"), "data", data);
    }

    // ---- services and fuel -----------------------------------------------------------------

    static List<Map<String, Object>> services(State.User u, Map<String, Object> car) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : u.services) if (car.get("id").equals(x.get("car_user_id"))) out.add(x);
        return out;
    }

    static List<Map<String, Object>> fuels(State.User u, Map<String, Object> car) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : u.fuels) if (car.get("id").equals(x.get("car_user_id"))) out.add(x);
        return out;
    }

    static Map<String, Object> latest(List<Map<String, Object>> items) {
        return items.stream().max(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.containsKey("submitted_at") ? x.get("submitted_at") : x.get("serviced_at")))).orElse(null);
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object list) {
        return list instanceof List<?> l ? (List<String>) l : new ArrayList<>();
    }

    private static Map<String, Object> service(Call c) {
        for (Map<String, Object> x : c.user.services) if (c.p(c.path.containsKey("id") ? "id" : "serviceId").equals(str(x, "id"))) return x;
        throw Api.notFound("service " + c.path.values());
    }

    private static Map<String, Object> serviceModel(Map<String, Object> x) {
        return o("id", x.get("id"), "service_types", copy(x.get("service_types")), "serviced_at", x.get("serviced_at"), "remind_at", x.get("remind_at"),
                "reminder_option", x.get("reminder_option"), "mileage", x.get("mileage"), "description", x.get("description"),
                "license", x.get("license"), "attachments", copy(x.get("attachments") == null ? l() : x.get("attachments")), "price", x.get("price"));
    }

    /** A car service from CarServiceModel: licence names the car; remind_at follows the chosen option. */
    private static void carService(State s, State.User u, Map<String, Object> svc, Map<String, Object> b) {
        String license = normalize(str(b, "license"));
        Map<String, Object> car = u.carByLicense(license);
        if (car == null) throw Api.invalid("license", "شماره پلاک تعیین نشده‌است.");
        String at = str(b, "serviced_at");
        if (at == null || at.isBlank()) throw Api.invalid("serviced_at", "تاریخ سرویس تعیین نشده‌است.");
        List<String> types = strings(b.get("service_types"));
        if (types.isEmpty()) throw Api.invalid("service_types", "نوع سرویس تعیین نشده‌است!");
        for (String t : types) if (!strings(s.data.get("service_types")).contains(t)) throw Api.invalid("service_types", "نوع سرویس «" + t + "» معتبر نیست.");
        Long option = num(b, "reminder_option");
        Map<String, Object> remind = option == null ? null : s.byId("remind_options", option);
        if (option != null && remind == null) throw Api.invalid("reminder_option", "گزینه یادآوری معتبر نیست.");
        svc.put("car_user_id", car.get("id"));
        svc.put("license", car.get("license"));
        svc.put("service_types", new ArrayList<>(types));
        svc.put("serviced_at", at);
        svc.put("reminder_option", option);
        String day = State.day(at);
        svc.put("remind_at", remind == null || day == null ? null
                : java.time.LocalDate.parse(day).plusDays(num(remind, "days")).toString() + at.substring(Math.min(at.length(), 10)));
        svc.put("mileage", num(b, "mileage"));
        svc.put("description", str(b, "description"));
        svc.put("price", num(b, "price"));
        svc.put("attachments", copy(b.get("attachments")));
    }

    /** A technical-status service from NewServiceBodyDto. */
    private static void technical(State s, Map<String, Object> svc, Map<String, Object> b) {
        String type = str(b, "type");
        Map<String, Object> kind = null;
        for (Map<String, Object> k : maps(s.section("technical_status"), "types")) if (String.valueOf(type).equals(k.get("type"))) kind = k;
        if (kind == null) throw Api.invalid("type", "نوع سرویس معتبر نیست.");
        if (str(b, "serviced_at") == null) throw Api.invalid("serviced_at", "تاریخ سرویس را وارد کنید.");
        svc.put("technical", type);
        svc.put("service_types", l(str(b, "part_name") == null ? str(kind, "title") : str(b, "part_name")));
        for (String k : List.of("part_name", "model_part", "serviced_at", "description")) svc.put(k, str(b, k));
        svc.put("price", num(b, "price"));
        svc.put("mileage", num(b, "current_mileage"));
        svc.put("mileage_when_replacing", num(b, "mileage_when_replacing"));
    }

    private static Map<String, Object> fuel(Call c) {
        for (Map<String, Object> x : c.user.fuels) if (c.p("id").equals(str(x, "id"))) return x;
        throw Api.notFound("fuel record " + c.p("id"));
    }

    /** Fuel fields from FuelModel or Add/UpdateFuelBody (litres and mileage may come as text). */
    private static void fill(Map<String, Object> f, Map<String, Object> b) {
        Long liters = num(b, "fuel_liter"), literPrice = num(b, "fuel_liter_price");
        if (liters == null || liters <= 0) throw Api.invalid("fuel_liter", "مقدار سوخت را وارد کنید.");
        if (literPrice == null || literPrice <= 0) throw Api.invalid("fuel_liter_price", "قیمت سوخت را انتخاب کنید.");
        String at = str(b, "submitted_at");
        if (at == null || at.isBlank()) throw Api.invalid("submitted_at", "تاریخ سوخت‌گیری را وارد کنید.");
        long total = liters * literPrice;
        f.put("mileage", num(b, "mileage"));
        f.put("fuel_liter_price", literPrice);
        f.put("fuel_liter", liters);
        f.put("fuel_total_price", total);
        f.put("fuel_total_price_formatted", State.toman(total));
        f.put("submitted_at", at);
        f.put("updated_at", State.now());
    }

    private static boolean inRange(String date, String from, String to) {
        String d = State.day(date);
        if (d == null) return from == null && to == null;
        return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    private static Map<String, Object> roadItem(Map<String, Object> road, String type, String date, String title, String price, Long mileage, String target) {
        Map<String, Object> look = map(map(road, "looks"), type);
        return o("date", date, "title", title, "type", type, "topLeftDescription", price, "middleLeftDescription", look.get("label"),
                "downRightDescription", mileage == null ? null : Json.grouped(mileage) + " کیلومتر",
                "button", o("title", map(road, "texts").get("details"), "routeType", "Activity", "routeTarget", target, "routeParameters", null,
                        "type", "text", "borderColor", null, "backgroundColor", null, "textColor", look.get("color")),
                "icon", o("backgroundColor", look.get("background"), "borderColor", look.get("color"), "showNotificationIcon", false, "url", look.get("icon")));
    }

    // ---- document bag ----------------------------------------------------------------------

    private static void checkPin(State.User u, String pin) {
        if (u.docPin == null) throw Api.invalid("document_bag_pin", "ابتدا رمز کیف مدارک را تعیین کنید.");
        if (!u.docPin.equals(pin)) throw Api.invalid("document_bag_pin", "رمز کیف مدارک اشتباه است.");
    }

    private static Map<String, Object> docImage(State.User u, Object carId, String key) {
        for (Map<String, Object> x : u.docImages) if (carId.equals(x.get("car_user_id")) && String.valueOf(key).equals(x.get("key"))) return x;
        return null;
    }
}
