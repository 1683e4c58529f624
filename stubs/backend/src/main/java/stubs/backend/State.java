package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the local stand-in for the app's backend API: what lives in memory for one run (users,
 * their tokens and codes, cars, services, fuel records, tickets, document bag, notifications,
 * reactions, reminders, votes, invoices and payments), and the made-up server data read from
 * backend-data.json. Requests are handled one at a time (Api.dispatch is synchronized), so plain
 * collections do.
 */
final class State {
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /** A plate in the code form the app sends: "120234511" is 12, letter code 02, 345, state 11. */
    private static final Pattern LICENSE = Pattern.compile("^(\\d{2})(\\d{2})(\\d{3})(\\d{2})$");
    /** A plate written with its letter, "12ب34511", as people type it. */
    private static final Pattern LETTER_LICENSE = Pattern.compile("^(\\d{2})(\\D+?)(\\d{3})(\\d{2})$");
    /** Plate letters and their two-digit codes. */
    private static final Map<String, String> PLATE_LETTERS = new LinkedHashMap<>();

    static {
        String[] pairs = {"الف", "01", "ب", "02", "پ", "03", "ت", "04", "ث", "05", "ج", "06", "د", "10", "ز", "13", "س", "15", "ش", "16",
                "ص", "17", "ط", "19", "ع", "21", "ف", "23", "ق", "24", "ک", "25", "گ", "26", "ل", "27", "م", "28", "ن", "29", "و", "30",
                "ه", "31", "ی", "32", "معلولین", "33", "D", "54", "S", "69"};
        for (int i = 0; i < pairs.length; i += 2) PLATE_LETTERS.put(pairs[i], pairs[i + 1]);
    }

    /** Everything one phone number owns. Entities are kept in the JSON shape the app reads. */
    static final class User {
        final int id;
        final String phone;
        final String referralCode;
        final Map<String, Object> profile;
        final List<Map<String, Object>> cars = new ArrayList<>();
        final List<Map<String, Object>> services = new ArrayList<>();
        final List<Map<String, Object>> fuels = new ArrayList<>();
        final List<Map<String, Object>> tickets = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> docImages = new ArrayList<>();
        final List<Map<String, Object>> reminders = new ArrayList<>();
        final List<Map<String, Object>> inquiries = new ArrayList<>();
        final List<Map<String, Object>> counselings = new ArrayList<>();
        final Map<String, String> reactions = new LinkedHashMap<>();
        final List<String> subscribed = new ArrayList<>();
        final Set<Integer> dialogsSeen = new HashSet<>();
        final Set<Integer> missionsClaimed = new HashSet<>();
        final Set<String> giftCodes = new HashSet<>();
        final List<String> watchlist = new ArrayList<>();
        Map<String, Object> device;
        /** The wallet, in rial: paid wallet charges add to it, wallet payments take from it. */
        long balance;
        String docPin;
        String docRecoveryCode;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.referralCode = "DB" + (1000 + id);
            this.profile = Json.o("id", (long) id, "mobile", phone, "first_name", null, "last_name", null,
                    "national_code", null, "email", null, "iban", null, "balance", 0L,
                    "balance_currency_formatted", "0", "city", null, "city_id", null, "profile_completed", false,
                    "is_reseller", false, "direct_debit_activated", false, "direct_debit_amount", null,
                    "user_onboarding_logo", null, "user_onboarding_level_description", null);
        }

        Map<String, Object> car(long carId) {
            for (Map<String, Object> c : cars) if (Long.valueOf(carId).equals(Json.num(c, "id"))) return c;
            return null;
        }

        Map<String, Object> carByLicense(String license) {
            for (Map<String, Object> c : cars) if (license != null && license.equals(c.get("license"))) return c;
            return null;
        }

        Map<String, Object> needCar(long carId) {
            Map<String, Object> c = car(carId);
            if (c == null) throw Api.notFound("car " + carId);
            return c;
        }
    }

    final Map<String, Object> data;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    /** The sign-in code waiting for each phone number. */
    final Map<String, String> loginCodes = new ConcurrentHashMap<>();
    /** The last code "sent by SMS" to each phone number, whatever it was for. */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    final Map<Integer, Map<String, Object>> invoices = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> payments = new LinkedHashMap<>();
    final Map<Integer, User> invoiceOwners = new LinkedHashMap<>();
    /** Debt row ids that a paid invoice settled, by licence. */
    final Map<String, Set<String>> paidDebts = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> votes = new LinkedHashMap<>();
    final Map<Integer, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final SecureRandom random = new SecureRandom();

    @SuppressWarnings("unchecked")
    State() {
        try (InputStream in = State.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IllegalStateException("backend-data.json is not on the classpath");
            data = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    String code() {
        return String.format("%05d", random.nextInt(100000));
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Prints a code the way a real server would text it, so a person or a test can read it. */
    void sendCode(String phone, String code, String purpose) {
        sentCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + purpose + " code " + code);
    }

    User userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User user(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User(nextId(), p);
            for (Map<String, Object> n : list("notifications")) {
                u.notifications.add(Json.o("id", n.get("id"), "icon", "{img}notifications/bell.png", "title", Json.st(Json.str(n, "title"), "222222", 14, 600),
                        "content", Json.st(Json.str(n, "content"), "474747", 12, 400), "tileImage", null, "isUnread", true, "time", n.get("time"),
                        "routeType", n.get("type"), "routeTarget", n.get("target"), "routeParameters", null));
            }
            return u;
        });
    }

    User userByReferral(String code) {
        for (User u : usersByPhone.values()) if (u.referralCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    /** A top-level list of the data file; entries are shared, so copy before changing them. */
    List<Map<String, Object>> list(String key) {
        return Json.maps(data, key);
    }

    Map<String, Object> section(String key) {
        Map<String, Object> m = Json.map(data, key);
        return m == null ? new LinkedHashMap<>() : m;
    }

    Map<String, Object> byId(String key, Object id) {
        for (Map<String, Object> m : list(key)) if (String.valueOf(id).equals(Json.str(m, "id"))) return m;
        return null;
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(SQL);
    }

    static String nowIso() {
        return LocalDateTime.now(ZoneOffset.UTC).format(ISO);
    }

    /** Prices are kept in rial; the app shows toman (see feature availability "currency"). */
    static String toman(long rial) {
        return Json.grouped(rial / 10) + " تومان";
    }

    /** A licence in the code form the app sends and reads: spaces and dashes dropped, a plate letter turned into its code. */
    static String license(String license) {
        if (license == null) return null;
        String l = license.replaceAll("[\\s\\-]", "");
        Matcher m = LETTER_LICENSE.matcher(l);
        return m.matches() && PLATE_LETTERS.containsKey(m.group(2)) ? m.group(1) + PLATE_LETTERS.get(m.group(2)) + m.group(3) + m.group(4) : l;
    }

    private static String letter(String code) {
        for (Map.Entry<String, String> e : PLATE_LETTERS.entrySet()) if (e.getValue().equals(code)) return e.getKey();
        return null;
    }

    /** Plate parts of a licence such as "120234511": first, char (the letter), last, state. */
    static Map<String, Object> plate(String license) {
        Matcher m = LICENSE.matcher(license == null ? "" : license);
        if (!m.matches() || letter(m.group(2)) == null) return Json.o("first", null, "char", null, "last", null, "state", null);
        return Json.o("char", letter(m.group(2)), "first", m.group(1), "last", m.group(3), "state", m.group(4));
    }

    static String plateString(String license) {
        Matcher m = LICENSE.matcher(license == null ? "" : license);
        return m.matches() && letter(m.group(2)) != null ? m.group(1) + " " + letter(m.group(2)) + " " + m.group(3) + " - " + m.group(4) : license;
    }

    /** One page of a list, and the page count, as the paged endpoints report them. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int lastPage(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    /** The yyyy-MM-dd part of a date in any of the forms the app sends, or null. */
    static String day(String date) {
        if (date == null) return null;
        String d = date.trim().replace('/', '-');
        return d.matches("^(19|20)\\d\\d-\\d\\d-\\d\\d.*") ? d.substring(0, 10) : null;
    }
}
