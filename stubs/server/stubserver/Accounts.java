/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: SMS login codes, login, token refresh, logout, the account overview, and
 * the customer-service (Qidian) token, browse report and chat entry page.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {
    private static final long CODE_TTL = 5 * 60 * 1000L;
    private static final String[] STATUSES = {"pending", "processing", "shipped", "complete", "canceled", "holded"};

    private static final class Code {
        final String code;
        final long created = System.currentTimeMillis();

        Code(String code) {
            this.code = code;
        }
    }

    private final Store store;
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Store.Account> qidianTokens = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.post("/app/customer/account/getverificationcode", this::sendCode);
        s.post("/app/rest/V1/application/customer/login", this::login);
        s.post("/app/rest/V1/application/customer/token/refresh", this::refresh);
        s.get("/app/rest/V1/application/customer/account", this::account);
        s.post("/app/rest/V1/application/customer/logout", r -> {
            store.session(r).revoked = true;
            return Reply.ok(true, "退出登录成功");
        });
        for (String host : new String[]{"api.shop.example", StubServer.APP}) {
            s.on("POST", host, "/api/qidian/login/token", this::qidianToken);
            s.on("POST", host, "/api/qidian/history/report", this::historyReport);
        }
        s.on("GET", "api.store.example", "/api/qidian/login/redirect", this::chatPage);
        // not the app's: lets a run or a test make the session of its token expire now
        s.post("/stub/session/expire", r -> {
            store.session(r).expires = System.currentTimeMillis() - 1;
            return Reply.ok(true);
        });
    }

    /** Form mobile, code_type, country_code, is_app, device_id, sign: draws and "texts" a 6-digit code. */
    private Reply sendCode(Req r) throws Exception {
        Map<String, List<String>> form = r.form();
        String phone = form.containsKey("mobile") ? form.get("mobile").get(0).trim() : "";
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail(1, "请输入正确的手机号码");
        }
        Code c = new Code(String.format("%06d", store.random.nextInt(1000000)));
        codes.put(phone, c);
        System.out.println("[sms] " + phone + " " + c.code);
        store.logDir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(store.logDir, "sms.log"), true)) {
            out.write((phone + " " + c.code + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return Reply.ok(Reply.map("status", "success", "created_time", Store.format(c.created),
                "expiry_time", Store.format(c.created + CODE_TTL)), "验证码已发送");
    }

    /** {mobile, code, device_id, masked_id}: checks the code, issues a token, merges the guest cart. */
    private Reply login(Req r) {
        JsonObject body = r.json();
        String phone = Req.str(body, "mobile").trim();
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(Req.str(body, "code").trim())
                || c.created + CODE_TTL < System.currentTimeMillis()) {
            return Reply.fail(1, "验证码错误或已过期");
        }
        codes.remove(phone);
        Store.Account account = store.account(phone);
        store.carts.merge(Req.str(body, "masked_id"), account);
        return Reply.ok(Reply.map("access_token", store.issueToken(account).token), "登录成功");
    }

    /**
     * {old_token, mobile, sign}: a token issued here for this phone and not logged out is replaced
     * by a new one. A token already replaced answers with its replacement, so concurrent refreshes
     * agree. The sign is made with the app's salt, which the server cannot know; it is taken as
     * given.
     */
    private Reply refresh(Req r) {
        JsonObject body = r.json();
        String old = Req.str(body, "old_token").replaceFirst("^(?i)bearer\\s+", "").trim();
        Store.Session s = store.sessions.get(old);
        while (s != null && s.replacedBy != null && !s.revoked) {
            s = store.sessions.get(s.replacedBy);
        }
        if (s == null || s.revoked || !s.account.phone.equals(Req.str(body, "mobile").trim())) {
            return Reply.fail(1, "登录已失效，请重新登录");
        }
        if (store.live(s.token) != null && !s.token.equals(old)) {
            return Reply.ok(Reply.map("access_token", s.token));
        }
        Store.Session fresh = store.issueToken(s.account);
        s.replacedBy = fresh.token;
        return Reply.ok(Reply.map("access_token", fresh.token));
    }

    /** AccountResponse: order counts per status and the customer's unused coupons. */
    private Reply account(Req r) {
        Store.Account a = store.customer(r);
        Map<String, Object> counts = Reply.map();
        for (String st : STATUSES) {
            int n = 0;
            for (JsonObject o : a.orders) {
                n += st.equals(Req.str(store.orders.expire(o), "status")) ? 1 : 0;
            }
            counts.put(st, n);
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject c : a.coupons) {
            if (!(c.has("used") && c.get("used").getAsBoolean())) {
                coupons.add(c);
            }
        }
        return Reply.ok(Reply.map("order_count", counts, "coupons", coupons));
    }

    /** Authorization: the customer's access token; {mobile} must be the customer's phone. */
    private Reply qidianToken(Req r) {
        Store.Account a = store.customer(r);
        if (!a.phone.equals(Req.str(r.json(), "mobile").trim())) {
            return Reply.fail(1, "手机号与登录账号不一致");
        }
        String token = "qd" + store.randomHex(16);
        qidianTokens.put(token, a);
        return Reply.ok(Reply.map("token", token));
    }

    /** Authorization: a Qidian token; {id, title, price, sales, image} is kept, newest first. */
    private Reply historyReport(Req r) {
        Store.Account a = qidianTokens.get(r.token());
        if (a == null) {
            throw Reply.unauthorized("客服登录已失效");
        }
        JsonObject item = r.json();
        String sku = Req.str(item, "id");
        a.browsed.removeIf(o -> Req.str(o, "id").equals(sku));
        a.browsed.add(0, item);
        return Reply.ok(Reply.map("token", r.token()));
    }

    /**
     * The chat entry page the app's WebView opens. The real one forwards to the Qidian web chat,
     * which is not reachable here; this page greets the customer, names the product or order the
     * chat is about (from redirect_uri) and lists the products reported as browsed, each opening
     * the product through the app's window.android.bridge.
     */
    private Reply chatPage(Req r) throws Exception {
        Store.Account a = qidianTokens.get(r.q("token", ""));
        if (a == null) {
            return Reply.html(401, "客服登录已失效", "<p>请重新登录后再联系客服。</p>");
        }
        Map<String, List<String>> scene = Req.parseForm(r.q("redirect_uri", "").replaceFirst("^[^?]*\\?", ""));
        String kind = scene.containsKey("scene") ? scene.get("scene").get(0) : "";
        String arg = scene.containsKey("sceneArgs") ? scene.get("sceneArgs").get(0) : "";
        StringBuilder html = new StringBuilder("<p>您好，" + Reply.esc(a.phone.substring(0, 3) + "****"
                + a.phone.substring(7)) + "，客服将为您服务。</p>");
        Catalog.Variant v = store.catalog.variant(arg);
        if ("1".equals(kind) && v != null) {
            html.append("<p>咨询商品：").append(link(v.sku, v.name())).append("</p>");
        } else if ("2".equals(kind)) {
            html.append("<p>咨询订单：").append(Reply.esc(arg)).append("</p>");
        }
        if (!a.browsed.isEmpty()) {
            html.append("<h2>最近浏览</h2><ul>");
            for (JsonObject o : a.browsed) {
                html.append("<li>").append(link(Req.str(o, "id"), Req.str(o, "title"))).append(' ')
                        .append(Reply.esc(Req.str(o, "price"))).append("</li>");
            }
            html.append("</ul>");
        }
        return Reply.html(200, "在线客服", html.toString());
    }

    private static String link(String sku, String text) {
        JsonElement arg = Reply.GSON.toJsonTree(Reply.map("sku", sku));
        return "<a href=\"#\" onclick=\"window.android.bridge(" + Reply.esc(Reply.GSON.toJson(arg.toString()))
                + ");return false;\">" + Reply.esc(text) + "</a>";
    }
}
