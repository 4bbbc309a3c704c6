package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request to the stub server, with every place a parameter can arrive merged into one map:
 * the query string, the form fields, the request headers, the top level of a JSON body and the
 * top level of the sfcore form field {@code data} (a JSON string). Later sources do not override
 * earlier ones, in this order: query, form, data JSON, JSON body, headers.
 */
final class Req {
    final String method;
    final String path;          // decoded path, without query
    final String base;          // scheme://host:port the client used, from the Host header
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>(); // lower-case names
    final String body;
    final JsonObject json;      // JSON body, or {} when there is none
    final JsonObject data;      // the "data" parameter parsed as JSON, or {}
    final Map<String, String> params = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        path = ex.getRequestURI().getPath();
        parseQuery(ex.getRequestURI().getRawQuery(), query);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        String host = headers.getOrDefault("host", "localhost:" + ex.getLocalAddress().getPort());
        base = "http://" + host;
        body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = headers.getOrDefault("content-type", "");
        JsonObject j = new JsonObject();
        if (ct.contains("application/x-www-form-urlencoded")) {
            parseQuery(body, form);
        } else if (!body.isBlank() && body.trim().startsWith("{")) {
            j = parseObject(body);
        }
        json = j;
        String rawData = query.containsKey("data") && !"{}".equals(query.get("data")) ? query.get("data")
                : form.getOrDefault("data", headers.getOrDefault("data", query.get("data")));
        data = parseObject(rawData);
        query.forEach(params::putIfAbsent);
        form.forEach(params::putIfAbsent);
        flat(data, params);
        flat(json, params);
        headers.forEach(params::putIfAbsent);
    }

    /** A parameter from any source, matched without regard to case; null when absent or empty. */
    String p(String name) {
        String v = params.get(name);
        if (v == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) { v = e.getValue(); break; }
            }
        }
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    /** The first parameter present among the names given. */
    String any(String... names) {
        for (String n : names) { String v = p(n); if (v != null) return v; }
        return null;
    }

    int num(String name, int dflt) {
        try { String v = p(name); return v == null ? dflt : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return dflt; }
    }

    boolean flag(String name, boolean dflt) {
        String v = p(name);
        return v == null ? dflt : "true".equalsIgnoreCase(v) || "1".equals(v) || "yes".equalsIgnoreCase(v);
    }

    /** The bearer token of the Authorization header, or null. */
    String bearer() {
        String a = headers.get("authorization");
        if (a == null) return null;
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    static JsonObject parseObject(String s) {
        if (s == null || s.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void flat(JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            into.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : dec(pair.substring(i + 1));
            if ("{}".equals(into.get(k))) into.put(k, v); // a path's literal data={} gives way to the caller's data
            else into.putIfAbsent(k, v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }
}
