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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the local stand-in for the app's backend API: the debts and fines of a plate (from
 * backend-data.json), invoices, discount codes, police-penalty inquiries, clearance certificates,
 * transactions, and payment. Payment is a billing stand-in: every gateway payment stays unpaid;
 * only BackendStub.markPaid (a test's own call) settles an invoice. A settled wallet charge puts
 * its amount into the user's wallet, which can then pay invoices.
 */
final class PaymentRoutes {
    static final String INQUIRY = "PAYMENT_POLICE_PENALTY_INQUIRY";
    static final String WALLET = "WALLET";

    private PaymentRoutes() {
    }

    static void register(Api api) {
        State s = api.state;

        // ---- debts ---------------------------------------------------------------------------
        api.add("GET", "v1/car/{carId}/debts", c -> {
            Map<String, Object> car = c.user.needCar(c.pInt("carId"));
            String type = c.need("type");
            if (maps(car, "debts").stream().noneMatch(d -> type.equals(d.get("type")))) throw Api.invalid("type", "نوع بدهی معتبر نیست.");
            Map<String, Object> meta = map(s.section("debt_tables"), type);
            if (bool(meta, "needs_national_code") && str(car, "national_code") == null) {
                throw Api.refuse(422, "برای استعلام این بدهی کد ملی مالک خودرو لازم است.").code("NATIONAL_CODE_REQUIRED");
            }
            List<Map<String, Object>> rows = rows(s, str(car, "license"), type);
            long total = 0;
            for (Map<String, Object> r : rows) if (bool(r, "is_payable")) total += num(r, "price");
            return o("payable", total > 0, "selectable", meta.get("selectable"), "selected_by_default", meta.get("selected_by_default"),
                    "table", o("columns", copy(meta.get("columns")), "rows", rows), "total_price", total,
                    "total_price_formatted", Json.grouped(total), "total_price_currency_formatted", State.toman(total), "type", type,
                    "hasDetails", meta.get("has_details"), "hint", meta.get("hint"), "masked_vin", mask(str(car, "vin")),
                    "masked_national_code", mask(str(car, "national_code")), "confirm_needed", bool(meta, "needs_national_code"));
        });
        api.add("GET", "v1/police-penalty-inquiries/{inquiryId}/image/{serialId}", c -> {
            for (String license : licenses(c.user)) {
                for (Map<String, Object> r : Json.maps(map(s.section("debts"), license), "POLICE_PENALTY")) {
                    if (c.p("serialId").equals(str(r, "serial")) && bool(r, "has_image")
                            && (c.p("inquiryId").equals(str(r, "source_id")) || inquiry(c.user, c.p("inquiryId"), license) != null)) {
                        return o("data", o("image", penaltyImage(), "plate", State.plateString(license)));
                    }
                }
            }
            throw Api.notFound("penalty image " + c.p("serialId"));
        });
        api.add("GET", "app/v2/home/car-debt/{carUserId}", c -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> d : maps(c.user.needCar(c.pInt("carUserId")), "debts")) types.add(d.get("type"));
            return o("car-debts", types);
        });
        api.add("GET", "v1/shortcut/{license}/{type}", c -> {
            Map<String, Object> car = c.user.carByLicense(CarRoutes.normalize(c.p("license")));
            if (car == null) throw Api.notFound("car " + c.p("license"));
            String type = c.p("type");
            Map<String, Object> debt = maps(car, "debts").stream().filter(d -> type.equals(d.get("type"))).findFirst().orElse(null);
            if (debt == null) throw Api.notFound("debt type " + type);
            List<Map<String, Object>> rows = rows(s, str(car, "license"), type);
            long total = 0, count = 0;
            for (Map<String, Object> r : rows) {
                if (bool(r, "is_payable")) {
                    total += num(r, "price");
                    count++;
                }
            }
            return o("type", type, "title", debt.get("title"), "logo", debt.get("logo"),
                    "main_detail", o("text", total == 0 ? "بدون بدهی" : State.toman(total), "style", o("color", total == 0 ? "01CC6E" : "D32F2F")),
                    "extra_detail", o("text", count == 0 ? "" : count + " مورد پرداخت نشده", "style", o("color", "6B6B6B")),
                    "button", o("disabled", total == 0, "title", "پرداخت", "goes_to", "Debts?filterTypes=[" + type + "]&carId=" + car.get("id"), "route_type", "Activity"));
        });

        // ---- invoices ------------------------------------------------------------------------
        api.add("POST", "v1/invoice", c -> {
            Map<String, Object> b = c.json();
            List<Map<String, Object>> items = maps(b, "items");
            if (items.isEmpty()) throw Api.invalid("items", "بدهی برای پرداخت انتخاب نشده است.");
            List<Object> lines = new ArrayList<>();
            Set<String> types = new HashSet<>();
            long total = 0;
            for (Map<String, Object> item : items) {
                Map<String, Object> car = c.user.needCar(num(item, "car_id") == null ? -1 : num(item, "car_id"));
                String type = str(item, "type");
                types.add(type);
                List<Map<String, Object>> rows = rows(s, str(car, "license"), type);
                for (Object id : item.get("ids") instanceof List<?> ids ? ids : List.of()) {
                    Map<String, Object> row = rows.stream().filter(r -> String.valueOf(id).equals(str(r, "id"))).findFirst().orElse(null);
                    if (row == null || !bool(row, "is_payable")) throw Api.invalid("items", "بدهی " + id + " قابل پرداخت نیست.");
                    total += num(row, "price");
                    lines.add(o("row", row, "type", type, "license", car.get("license"), "car_id", car.get("id")));
                }
            }
            if (lines.isEmpty()) throw Api.invalid("items", "بدهی برای پرداخت انتخاب نشده است.");
            Map<String, Object> inv = invoice(s, c.user, "DEBT", String.join(",", types), "پرداخت بدهی خودرو", total, lines, str(b, "code"));
            return invoiceResponse(s, inv);
        });
        api.add("POST", "v1/police-penalty-inquiries/{id}/invoice", c -> {
            Map<String, Object> b = c.json();
            String license = CarRoutes.normalize(str(b, "license"));
            Map<String, Object> inq = inquiry(c.user, c.p("id"), license);
            if (inq == null) throw Api.notFound("inquiry " + c.p("id"));
            if (!bool(inq, "payable")) throw Api.refuse(422, "این استعلام قبلا پرداخت شده است.");
            if (bool(inq, "otp_required")) {
                if (!String.valueOf(inq.get("code")).equals(str(b, "otp"))) throw Api.invalid("otp", "کد تایید اشتباه است.");
                inq.put("otp_required", false);
            }
            long price = num(s.section("police_penalty"), "price");
            Map<String, Object> inv = invoice(s, c.user, INQUIRY, INQUIRY, "استعلام خلافی", price,
                    l(o("row", o("id", inq.get("id"), "title", "استعلام خلافی " + State.plateString(license), "price", price), "type", INQUIRY,
                            "license", license, "car_id", null)), str(b, "code"));
            inv.put("inquiry_id", inq.get("id"));
            return invoiceResponse(s, inv);
        });
        api.add("GET", "v1/discount-validation", c -> {
            Map<String, Object> d = discount(s, c.need("code"), c.need("service_type"));
            return o("data", o("is_valid", d != null));
        });
        api.add("GET", "v1/invoice/{id}", c -> {
            Map<String, Object> inv = owned(c, c.pInt("id"));
            boolean paid = bool(inv, "paid");
            return o("data", o("created_at", inv.get("created_at"), "document_item_id", null, "id", inv.get("id"), "mobile", c.user.phone,
                    "payment_status", paid ? "paid" : "unpaid", "price", finalPrice(inv), "service_type", inv.get("service_type"),
                    "success_message", paid ? "پرداخت با موفقیت انجام شد." : "این فاکتور هنوز پرداخت نشده است.", "title", inv.get("title"),
                    "tracking_code", paid ? str(inv, "tracking_code") : "", "updated_at", inv.get("updated_at"), "user_id", (long) c.user.id));
        });
        api.add("GET", "app/v2/after-payment/{invoiceId}", c -> {
            Map<String, Object> inv = owned(c, c.pInt("invoiceId"));
            boolean paid = bool(inv, "paid");
            Map<String, Object> car = null;
            Set<String> types = new HashSet<>();
            for (Map<String, Object> line : maps(inv, "lines")) {
                if (line.get("car_id") != null) car = c.user.car(num(line, "car_id"));
                types.add(str(line, "type"));
            }
            if (car == null && !c.user.cars.isEmpty()) car = c.user.cars.get(0);
            if (car == null) car = o("id", 0L, "license", maps(inv, "lines").isEmpty() ? null : maps(inv, "lines").get(0).get("license"), "automatic_freeway_payment", false,
                    "automatic_tehran_payment", false, "automatic_police_penalty_inquiry_payment", false);
            List<Object> top = new ArrayList<>();
            for (Map<String, Object> d : maps(car, "debts")) if (!types.contains(str(d, "type"))) top.add(d.get("type"));
            return o("banner", o("key", paid ? "payment_success" : "payment_failed"),
                    "paymentResult", o("status", paid ? "success" : "failed", "carUser", copy(car),
                            "description", paid ? "پرداخت با موفقیت انجام شد." : "پرداخت انجام نشد.", "totalPrice", State.toman(finalPrice(inv)),
                            "routeType", "Page", "routeTarget", paid ? "Transactions" : "Debts", "routeParameters", null,
                            "target_title", paid ? "مشاهده تراکنش‌ها" : "بازگشت به بدهی‌ها"),
                    "topDebtItems", top);
        });

        // ---- payment (billing stand-in) ------------------------------------------------------
        api.add("POST", "v1/payment", c -> {
            Map<String, Object> b = c.json();
            Long amount = num(b, "amount"), invoiceId = num(b, "invoice_id");
            String gateway = c.q("gateway");
            Map<String, Object> inv = invoiceId == null ? null : owned(c, invoiceId.intValue());
            if (inv != null && bool(inv, "paid")) throw Api.refuse(422, "این فاکتور قبلا پرداخت شده است.");
            if (amount == null || amount <= 0) throw Api.invalid("amount", "مبلغ پرداخت معتبر نیست.");
            if ("wallet".equalsIgnoreCase(gateway) || "WALLET".equalsIgnoreCase(str(b, "payment_type"))) {
                if (inv == null) throw Api.invalid("invoice_id", "فاکتوری برای پرداخت از کیف پول انتخاب نشده است.");
                payFromWallet(s, c.user, inv);
                return o("message", "پرداخت از کیف پول با موفقیت انجام شد.");
            }
            if ("DIRECT_DEBIT".equalsIgnoreCase(str(b, "payment_type"))) {
                throw Api.refuse(422, "پرداخت مستقیم برای حساب شما فعال نیست.").code("DIRECT_DEBIT_NOT_ACTIVE");
            }
            if (inv == null) {
                // A wallet charge: its own invoice, which once paid puts its amount into the wallet.
                inv = invoice(s, c.user, WALLET, WALLET, "شارژ کیف پول", amount, l(o("row", o("id", (long) s.nextId(), "title", "شارژ کیف پول",
                        "description", "افزایش موجودی کیف پول", "price", amount), "type", WALLET, "license", null, "car_id", null)), null);
                invoiceId = num(inv, "id");
            }
            int id = s.nextId();
            String token = s.token();
            Map<String, Object> pay = o("id", (long) id, "title", inv.get("title"), "gateway", gateway == null ? "ipg" : gateway,
                    "amount", amount, "invoice_id", invoiceId, "user_id", (long) c.user.id, "verification_key", token.substring(0, 16),
                    "payment_url", "{base}gateway/" + id, "token", token, "callback_url", str(b, "callback"), "terminal_id", null, "merchant_id", null);
            s.payments.put(id, pay);
            return pay;
        });
        api.open("GET", "gateway/{id}", c -> {
            Map<String, Object> pay = s.payments.get(c.pInt("id"));
            if (pay == null) throw Api.notFound("payment " + c.p("id"));
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h3>" + pay.get("title")
                    + "</h3><p>Billing stand-in: this payment stays unpaid. Only a test's own BackendStub.markPaid(" + pay.get("invoice_id")
                    + ") settles its invoice.</p></body></html>");
        });
        api.add("POST", "v1/invoice/{invoiceId}/pay", c -> {
            Map<String, Object> inv = owned(c, c.pInt("invoiceId"));
            if (!bool(inv, "paid")) payFromWallet(s, c.user, inv);
            return o("paid", true, "can_use_wallet", c.user.balance > 0, "invoice_id", inv.get("id"), "total_price", inv.get("total"),
                    "discount", inv.get("discount"), "balance", c.user.balance, "amount_to_charge", 0L);
        });
        api.add("POST", "v1/core/auto-login", c -> {
            String link = str(c.json(), "link");
            if (link == null || !link.matches("^https?://.+")) throw Api.invalid("link", "لینک معتبر نیست.");
            return o("data", o("link", link + (link.contains("?") ? "&" : "?") + "auto_login_token=" + s.token()));
        });

        // ---- transactions --------------------------------------------------------------------
        api.add("GET", "v1/transactions", c -> {
            String from = State.day(c.q("start_date")), to = State.day(c.q("end_date"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> inv : paidInvoices(s, c.user)) {
                String day = State.day(str(inv, "paid_at"));
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                List<Map<String, Object>> lines = maps(inv, "lines");
                list.add(0, o("amount", finalPrice(inv), "license_plate", lines.isEmpty() ? null : lines.get(0).get("license"), "type_id", inv.get("id"),
                        "type_title", inv.get("title"), "created_at", isoOf(str(inv, "paid_at")), "has_details", true));
            }
            return o("data", State.page(list, c.qInt("page", 1), 10), "meta", o("total", (long) list.size()));
        });
        api.add("GET", "v1/invoices/{id}", c -> {
            Map<String, Object> inv = owned(c, c.pInt("id"));
            boolean paid = bool(inv, "paid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> line : maps(inv, "lines")) {
                Map<String, Object> row = map(line, "row");
                Map<String, Object> car = line.get("license") == null ? null : o("license", line.get("license"));
                out.add(o("created_at", isoOf(str(inv, "created_at")), "description", row.get("description"), "discount", 0L, "id", num(row, "id"),
                        "price", row.get("price"), "service_price", row.get("price"), "formattedServicePrice", State.toman(num(row, "price")),
                        "status", paid ? "paid" : "unpaid", "status_fa", paid ? "پرداخت شده" : "پرداخت نشده", "title", row.get("title"),
                        "type", line.get("type"), "type_lang", typeTitle(s, str(line, "type")),
                        "details", o("title", row.get("title"), "description", row.get("description"), "service_price", row.get("price"),
                                "status_fa", paid ? "پرداخت شده" : "پرداخت نشده", "car", car, "created_at", isoOf(str(inv, "created_at"))),
                        "car", car, "canceled_at", null, "is_canceled", false));
            }
            return o("data", State.page(out, c.qInt("page", 1), 10));
        });

        // ---- clearance -----------------------------------------------------------------------
        api.add("GET", "v1/invoice-items", c -> {
            String type = c.need("type");
            List<Map<String, Object>> items = new ArrayList<>();
            List<String> mine = licenses(c.user);
            for (Map<String, Object> x : s.list("clearance_items")) {
                if (type.equals(x.get("type")) && mine.contains(str(map(x, "car"), "license"))) items.add(copy(x));
            }
            for (Map<String, Object> inv : paidInvoices(s, c.user)) {
                for (Map<String, Object> line : maps(inv, "lines")) {
                    if (!type.equals(line.get("type"))) continue;
                    Map<String, Object> row = map(line, "row");
                    items.add(0, o("id", num(row, "id"), "invoice_id", inv.get("id"), "type", type, "title", row.get("title"), "price", row.get("price"),
                            "created_at", inv.get("paid_at"), "car", o("license", line.get("license"))));
                }
            }
            int page = c.qInt("page", 1), size = 10, last = State.lastPage(items.size(), size);
            List<Map<String, Object>> slice = State.page(items, page, size);
            String path = "{base}v1/invoice-items";
            return o("data", slice, "headers", o("car.license", "پلاک", "title", "عنوان", "price", "مبلغ", "created_at", "تاریخ پرداخت"),
                    "links", o("first", path + "?page=1", "last", path + "?page=" + last, "prev", page > 1 ? path + "?page=" + (page - 1) : null,
                            "next", page < last ? path + "?page=" + (page + 1) : null),
                    "meta", o("current_page", (long) page, "from", slice.isEmpty() ? null : (long) ((page - 1) * size + 1), "last_page", (long) last,
                            "links", l(), "path", path, "per_page", (long) size, "to", slice.isEmpty() ? null : (long) ((page - 1) * size + slice.size()),
                            "total", (long) items.size()));
        });
        api.add("GET", "v1/invoice-items/{invoiceId}/clearance", c -> {
            int id = c.pInt("invoiceId");
            Map<String, Object> inv = s.invoices.get(id);
            if (inv != null && s.invoiceOwners.get(id) == c.user) {
                if (!bool(inv, "paid")) throw Api.refuse(422, "این فاکتور هنوز پرداخت نشده است.");
                return o("data", o("url", str(s.section("clearance"), "url").replace("{id}", String.valueOf(id))));
            }
            for (Map<String, Object> x : s.list("clearance_items")) {
                if (String.valueOf(id).equals(str(x, "invoice_id")) && licenses(c.user).contains(str(map(x, "car"), "license"))) {
                    return o("data", o("url", str(s.section("clearance"), "url").replace("{id}", String.valueOf(id))));
                }
            }
            throw Api.notFound("invoice " + id);
        });
        api.add("GET", "v1/annual-toll/{vin}/clearance", c -> {
            String vin = c.p("vin").trim(), nc = c.need("national_code"), license = CarRoutes.normalize(c.need("license"));
            if (!vin.matches("[A-Za-z0-9]{17}")) throw Api.invalid("vin", "شماره VIN معتبر نیست.");
            if (!AccountRoutes.nationalCode(nc)) throw Api.invalid("national_code", "کد ملی وارد شده صحیح نمی باشد.");
            Map<String, Object> car = c.user.carByLicense(license);
            if (car != null && str(car, "vin") != null && !vin.equalsIgnoreCase(str(car, "vin"))) throw Api.invalid("vin", "شماره VIN با خودروی ثبت‌شده یکسان نیست.");
            for (Map<String, Object> r : rows(s, license, "ANNUAL_TOLL")) {
                if (bool(r, "is_payable")) throw Api.refuse(422, "عوارض سالیانه این خودرو پرداخت نشده است.").code("ANNUAL_TOLL_UNPAID");
            }
            return o("data", o("url", str(s.section("clearance"), "annual_url").replace("{id}", vin.toUpperCase())));
        });

        // ---- police-penalty inquiry ----------------------------------------------------------
        api.add("GET", "v1/police-penalty-inquiries/consts", c -> o("data", copy(s.section("police_penalty"))));
        api.add("POST", "v1/police-penalty-inquiries", c -> {
            Map<String, Object> b = c.json();
            String license = CarRoutes.normalize(str(b, "license")), nc = str(b, "national_code"), mobile = str(b, "owner_mobile");
            if (license == null || license.isEmpty()) throw Api.invalid("license", "پلاک را وارد کنید.");
            if (!AccountRoutes.nationalCode(nc)) throw Api.invalid("national_code", "کد ملی وارد شده صحیح نمی باشد.");
            if (mobile == null || !mobile.matches("09\\d{9}")) throw Api.invalid("owner_mobile", "شماره موبایل مالک معتبر نیست.");
            long doubled = maps(map(s.section("debts"), license), "POLICE_PENALTY").stream().filter(r -> bool(r, "is_doublable")).count();
            String code = s.code();
            Map<String, Object> inq = o("car", o("license", license, "plate", State.plate(license), "plate_string", State.plateString(license)),
                    "created_at", State.now(), "double_item_count", doubled, "double_remain_day", doubled > 0 ? 5L : null, "id", (long) s.nextId(),
                    "national_code", nc, "otp_required", true, "owner_mobile", mobile, "payable", true, "status", "pending",
                    "status_fa", "در انتظار پرداخت", "total_price", num(s.section("police_penalty"), "price"), "code", code);
            c.user.inquiries.add(inq);
            s.sendCode(mobile, code, "police-penalty inquiry");
            return o("data", publicInquiry(inq));
        });
        api.add("GET", "v1/police-penalty-inquiries", c -> {
            String license = CarRoutes.normalize(c.need("license"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> inq : c.user.inquiries) if (license.equals(str(map(inq, "car"), "license"))) out.add(0, publicInquiry(inq));
            return o("data", out);
        });

        // ---- payment and inquiry history tabs ------------------------------------------------
        api.add("GET", "app/v2/payment-and-inquiry-structure", c -> o("data", copy(s.data.get("history_tabs"))));
    }

    /**
     * Settles an invoice (BackendStub.markPaid): it, the debts it covers and its inquiry show paid
     * from now on. The only path to "paid" in this stand-in.
     */
    static boolean settle(State s, int invoiceId) {
        Map<String, Object> inv = s.invoices.get(invoiceId);
        if (inv == null) return false;
        if (bool(inv, "paid")) return true;
        inv.put("paid", true);
        inv.put("paid_at", State.now());
        inv.put("updated_at", State.now());
        inv.put("tracking_code", String.valueOf(100000000L + invoiceId * 7919L));
        State.User owner = s.invoiceOwners.get(invoiceId);
        if (WALLET.equals(inv.get("kind")) && owner != null) owner.balance += num(inv, "total");
        for (Map<String, Object> line : maps(inv, "lines")) {
            if (INQUIRY.equals(line.get("type")) || WALLET.equals(line.get("type"))) continue;
            s.paidDebts.computeIfAbsent(line.get("license") + "/" + line.get("type"), k -> new HashSet<>()).add(str(map(line, "row"), "id"));
        }
        if (inv.get("inquiry_id") != null && owner != null) {
            for (Map<String, Object> inq : owner.inquiries) {
                if (inq.get("id").equals(inv.get("inquiry_id"))) {
                    inq.put("payable", false);
                    inq.put("status", "done");
                    inq.put("status_fa", "پرداخت شده");
                }
            }
        }
        return true;
    }

    /** The data file's rows of a plate and debt type, each showing whether a settled invoice paid it. */
    private static List<Map<String, Object>> rows(State s, String license, String type) {
        Set<String> paid = s.paidDebts.getOrDefault(license + "/" + type, Set.of());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : maps(map(s.section("debts"), license), type)) {
            Map<String, Object> row = copy(r);
            if (paid.contains(str(row, "id"))) {
                row.put("is_payable", false);
                row.put("selectable", false);
                row.put("is_payable_reason", "پرداخت شده");
            } else {
                row.putIfAbsent("is_payable", true);
                row.putIfAbsent("selectable", true);
            }
            row.put("price_formatted", Json.grouped(num(row, "price")));
            row.put("price_currency_formatted", State.toman(num(row, "price")));
            rows.add(row);
        }
        return rows;
    }

    /** The camera picture of a fine: a small solid grey placeholder, as Base64 PNG data (the app decodes it so). */
    private static String penaltyImage() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x808080);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static Map<String, Object> invoice(State s, State.User u, String kind, String serviceType, String title, long total,
                                               List<Object> lines, String code) {
        long discount = 0;
        if (code != null && !code.isBlank()) {
            Map<String, Object> d = discount(s, code, serviceType);
            if (d == null) throw Api.invalid("code", "کد تخفیف معتبر نیست.");
            discount = Math.min(num(d, "max"), total * num(d, "percent") / 100);
        }
        int id = s.nextId();
        Map<String, Object> inv = o("id", (long) id, "kind", kind, "service_type", serviceType, "title", title, "total", total, "discount", discount,
                "code", code, "lines", lines, "paid", false, "created_at", State.now(), "updated_at", State.now(), "hash", s.token().substring(0, 12));
        s.invoices.put(id, inv);
        s.invoiceOwners.put(id, u);
        return inv;
    }

    private static Map<String, Object> invoiceResponse(State s, Map<String, Object> inv) {
        long total = num(inv, "total"), discount = num(inv, "discount"), fin = finalPrice(inv);
        long balance = s.invoiceOwners.get(num(inv, "id").intValue()).balance, charge = Math.max(0, fin - balance);
        boolean paid = bool(inv, "paid");
        return o("data", o("invoice_id", inv.get("id"), "invoice_id_hash", inv.get("hash")), "warning_text", null, "invoice_id", inv.get("id"),
                "total_price", total, "total_price_currency_formatted", State.toman(total), "discount", discount,
                "discount_currency_formatted", State.toman(discount), "final_price", fin, "final_price_currency_formatted", State.toman(fin),
                "final_price_with_wallet_currency_formatted", State.toman(charge), "balance", balance, "balance_currency_formatted", State.toman(balance),
                "amount_to_charge", paid ? 0L : charge, "amount_to_charge_currency_formatted", State.toman(paid ? 0 : charge), "gift_price", 0L,
                "gift_price_currency_formatted", State.toman(0), "can_use_wallet", !paid && balance > 0, "has_minimum_price_limit", fin > 0 && fin < 10000,
                "paid", paid, "price_changed", false, "can_use_direct_debit", true,
                "has_discount", discount > 0 || s.list("discounts").stream().anyMatch(d -> covers(d, str(inv, "service_type"))));
    }

    /** Pays an invoice from the user's wallet, or refuses when the balance is short. */
    private static void payFromWallet(State s, State.User u, Map<String, Object> inv) {
        if (bool(inv, "paid")) throw Api.refuse(422, "این فاکتور قبلا پرداخت شده است.");
        if (WALLET.equals(inv.get("kind"))) throw Api.refuse(422, "شارژ کیف پول از خود کیف پول ممکن نیست.");
        long fin = finalPrice(inv);
        if (u.balance < fin) throw Api.refuse(422, "موجودی کیف پول کافی نیست.").code("INSUFFICIENT_BALANCE");
        u.balance -= fin;
        settle(s, num(inv, "id").intValue());
    }

    private static long finalPrice(Map<String, Object> inv) {
        return num(inv, "total") - num(inv, "discount");
    }

    /** A discount code that covers every one of the comma-joined service types, or null. */
    private static Map<String, Object> discount(State s, String code, String serviceTypes) {
        for (Map<String, Object> d : s.list("discounts")) {
            if (code.trim().equalsIgnoreCase(str(d, "code")) && covers(d, serviceTypes)) return d;
        }
        return null;
    }

    /** Whether a discount covers every one of the comma-joined service types. */
    private static boolean covers(Map<String, Object> d, String serviceTypes) {
        List<String> covered = CarRoutes.strings(d.get("service_types"));
        for (String t : serviceTypes.split(",")) if (!t.isBlank() && !covered.contains(t.trim())) return false;
        return true;
    }

    private static Map<String, Object> owned(Call c, int id) {
        Map<String, Object> inv = c.api.state.invoices.get(id);
        if (inv == null || c.api.state.invoiceOwners.get(id) != c.user) throw Api.notFound("invoice " + id);
        return inv;
    }

    private static List<Map<String, Object>> paidInvoices(State s, State.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        s.invoices.forEach((id, inv) -> {
            if (s.invoiceOwners.get(id) == u && bool(inv, "paid")) out.add(inv);
        });
        return out;
    }

    private static Map<String, Object> inquiry(State.User u, String id, String license) {
        for (Map<String, Object> inq : u.inquiries) {
            if (id.equals(str(inq, "id")) && (license == null || license.equals(str(map(inq, "car"), "license")))) return inq;
        }
        return null;
    }

    private static Map<String, Object> publicInquiry(Map<String, Object> inq) {
        Map<String, Object> x = copy(inq);
        x.remove("code");
        return x;
    }

    private static List<String> licenses(State.User u) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> car : u.cars) out.add(str(car, "license"));
        for (Map<String, Object> inq : u.inquiries) if (!bool(inq, "payable")) out.add(str(map(inq, "car"), "license"));
        return out;
    }

    private static String typeTitle(State s, String type) {
        if (INQUIRY.equals(type)) return "استعلام خلافی";
        if (WALLET.equals(type)) return "شارژ کیف پول";
        for (Map<String, Object> d : s.list("debt_types")) if (type.equals(d.get("type"))) return str(d, "title");
        return type;
    }

    private static String mask(String v) {
        return v == null || v.length() < 4 ? v : "*".repeat(v.length() - 4) + v.substring(v.length() - 4);
    }

    private static String isoOf(String sql) {
        return sql == null ? null : sql.replace(' ', 'T') + "Z";
    }
}
