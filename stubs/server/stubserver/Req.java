/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: one parsed HTTPS request.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    public final String host;
    /** Path with repeated and trailing slashes removed ("//app/helper/" gives "/app/helper"). */
    public final String path;
    public final Map<String, List<String>> query;
    public final String authorization;
    public final byte[] body;
    /** Path parameters of the matched route. */
    public Map<String, String> params;

    Req(HttpExchange ex) throws Exception {
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase();
        java.net.URI uri = ex.getRequestURI();
        // "//app/helper" parses as authority "app" and path "/helper"; put the two back together
        path = normalize(uri.getScheme() == null && uri.getRawAuthority() != null
                ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath());
        query = parseForm(ex.getRequestURI().getRawQuery());
        authorization = ex.getRequestHeaders().getFirst("Authorization");
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            body = out.toByteArray();
        }
    }

    static String normalize(String rawPath) {
        String p = ("/" + (rawPath == null ? "" : rawPath)).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** Parses "a=1&b=2" (URL-encoded). A stray "?" also separates pairs. */
    static Map<String, List<String>> parseForm(String raw) throws Exception {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("[&?]")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** First value of a query parameter, or def. */
    public String q(String name, String def) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? def : v.get(0);
    }

    public int qInt(String name, int def) {
        try {
            return Integer.parseInt(q(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON object body; a missing or malformed body is a 400. */
    public JsonObject json() {
        try {
            JsonElement e = new JsonParser().parse(text());
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // falls through to the 400 below
        }
        throw new Reply.Failure(Reply.error(400, "Request body must be a JSON object"));
    }

    /** The form-urlencoded body. */
    public Map<String, List<String>> form() throws Exception {
        return parseForm(text());
    }

    /** The bearer value without "Bearer ", or "" when there is none. */
    public String token() {
        String a = authorization == null ? "" : authorization.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member as an object, or null when o or the member is absent or not an object. */
    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static int num(JsonObject o, String name, int def) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
