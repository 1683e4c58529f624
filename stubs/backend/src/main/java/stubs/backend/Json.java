package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the local stand-in for the app's backend API: plain Moshi maps and lists, and the
 * few helpers the route classes use to read and build them. Whole numbers are kept as Long so
 * they go out as 12, not 12.0.
 */
final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private Json() {
    }

    static Object parse(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return whole(ADAPTER.fromJson(text));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    /** Doubles that hold whole numbers become Long, in place, all the way down. */
    @SuppressWarnings("unchecked")
    private static Object whole(Object v) {
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return d.longValue();
        if (v instanceof Map<?, ?> m) ((Map<String, Object>) m).replaceAll((k, x) -> whole(x));
        if (v instanceof List<?> l) ((List<Object>) l).replaceAll(Json::whole);
        return v;
    }

    /** A fresh map from key, value pairs, in order. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> l(Object... items) {
        return new ArrayList<>(List.of(items));
    }

    /** Deep copy, so a handed-out value never shares structure with the store or the data file. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T v) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> c = new LinkedHashMap<>();
            m.forEach((k, x) -> c.put((String) k, copy(x)));
            return (T) c;
        }
        if (v instanceof List<?> l) {
            List<Object> c = new ArrayList<>();
            l.forEach(x -> c.add(copy(x)));
            return (T) c;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object m, String key) {
        Object v = m instanceof Map<?, ?> mm ? mm.get(key) : null;
        return v instanceof Map<?, ?> ? (Map<String, Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object m, String key) {
        Object v = m instanceof Map<?, ?> mm ? mm.get(key) : null;
        return v instanceof List<?> ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static String str(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v == null) return null;
        return v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
    }

    /** A number field, also when it came in as a numeric string (the app sends both). */
    static Long num(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Number n) return n.longValue();
        if (v instanceof String s) {
            try {
                return Long.parseLong(s.replace(",", "").trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static boolean bool(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return Boolean.TRUE.equals(v) || "1".equals(String.valueOf(v)) || "true".equals(String.valueOf(v));
    }

    /** TextDto of the car screens: size and weight travel as strings. */
    static Map<String, Object> text(String text, String color, int size, int weight) {
        return o("text", text, "textColor", color, "fontSize", String.valueOf(size), "fontWeight", String.valueOf(weight));
    }

    /** ServerText: size and weight travel as numbers. */
    static Map<String, Object> st(String text, String color, int size, int weight) {
        return o("text", text, "textColor", color, "fontSize", (long) size, "fontWeight", (long) weight);
    }

    /** ServerButton / ButtonDto: the same keys in both. */
    static Map<String, Object> button(String title, String routeType, String routeTarget, String routeParameters, String textColor) {
        return o("title", title, "routeType", routeType, "routeTarget", routeTarget, "routeParameters", routeParameters == null ? "" : routeParameters,
                "type", "text", "borderColor", null, "backgroundColor", null, "textColor", textColor, "iconUrl", null);
    }

    /** "1,250,000" style grouping, as the app's formatted fields show prices. */
    static String grouped(long n) {
        return String.format(java.util.Locale.US, "%,d", n);
    }
}
