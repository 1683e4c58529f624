package stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Part of the local stand-in for the app's backend API: one request as a handler sees it, with
 * its path parameters, query, body (JSON, form or multipart) and the signed-in user.
 */
final class Call {
    /** One multipart part: its text, or for a file part its name, type and bytes. */
    record Part(String name, String fileName, String contentType, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final Api api;
    final RecordedRequest request;
    final HttpUrl url;
    final Map<String, String> path;
    State.User user;
    private byte[] body;

    Call(Api api, RecordedRequest request, HttpUrl url, Map<String, String> path) {
        this.api = api;
        this.request = request;
        this.url = url;
        this.path = path;
    }

    String bearer() {
        String h = request.getHeader("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    String p(String name) {
        return path.get(name);
    }

    int pInt(String name) {
        try {
            return Integer.parseInt(path.get(name));
        } catch (NumberFormatException e) {
            throw Api.notFound(name + " " + path.get(name));
        }
    }

    /** A query value; blank counts as absent. */
    String q(String name) {
        String v = url == null ? null : url.queryParameter(name);
        return v == null || v.isBlank() ? null : v;
    }

    List<String> qAll(String name) {
        return url == null ? List.of() : url.queryParameterValues(name).stream().filter(v -> v != null && !v.isBlank()).toList();
    }

    int qInt(String name, int fallback) {
        String v = q(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw Api.invalid(name, "The " + name + " must be a number.");
        }
    }

    Double qDouble(String name) {
        String v = q(name);
        try {
            return v == null ? null : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Api.invalid(name, "The " + name + " must be a number.");
        }
    }

    boolean qBool(String name) {
        String v = q(name);
        return "true".equals(v) || "1".equals(v);
    }

    String need(String name) {
        String v = q(name);
        if (v == null) throw Api.invalid(name, "The " + name + " field is required.");
        return v;
    }

    private byte[] raw() {
        if (body == null) body = request.getBody().readByteArray();
        return body;
    }

    /** The JSON body as a map; an empty body is an empty map. */
    @SuppressWarnings("unchecked")
    Map<String, Object> json() {
        Object v = Json.parse(new String(raw(), StandardCharsets.UTF_8));
        if (v == null) return new LinkedHashMap<>();
        if (!(v instanceof Map)) throw Api.refuse(422, "A JSON object is expected.");
        return (Map<String, Object>) v;
    }

    /** application/x-www-form-urlencoded fields. */
    Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : new String(raw(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** multipart/form-data parts by name. */
    Map<String, Part> multipart() throws java.io.IOException {
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw Api.refuse(422, "A multipart body is expected.");
        Map<String, Part> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(raw()), type.substring(at + 9).replace("\"", "").trim())) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String head = String.valueOf(part.headers().get("Content-Disposition"));
                String name = attr(head, "name");
                if (name != null) parts.put(name, new Part(name, attr(head, "filename"), part.headers().get("Content-Type"), part.body().readByteArray()));
            }
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }
}
