/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: content that is edited rather than bought - consent purposes, order cancel
 * reasons, the home carousel, page and about block, the launch ads, the web pages the app opens,
 * and solid placeholder images for every image path (stubs/data/content.json, home.json, ads.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Content {
    private static final Pattern SIZE = Pattern.compile("-(\\d{1,4})x(\\d{1,4})\\.png$");
    private static final String[] WEB_HOSTS = {"www.shop.example", "shop.example", "www.store.example", "server.shop.example"};

    private final Store store;
    private final JsonObject content;
    private final JsonObject home;
    private final JsonArray ads;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    Content(Store store) throws IOException {
        this.store = store;
        content = store.read("content.json").getAsJsonObject();
        home = store.read("home.json").getAsJsonObject();
        ads = store.read("ads.json").getAsJsonArray();
    }

    /** Cancel reasons as the app lists them: {reason_code, reason_title}. */
    public JsonArray cancelReasons() {
        return content.getAsJsonArray("cancel_reasons");
    }

    void register(StubServer s) {
        s.get("/app/rest/V1/purposes/mobile_app", r -> Reply.ok(content.get("purposes")));
        s.get("/app/rest/V1/application/order/cancel/reasons", r -> Reply.ok(Reply.map("list", cancelReasons())));
        s.get("/app/rest/V2/application/homepage/carousel", r -> Reply.ok(Reply.map("list", carousel())));
        for (String host : new String[]{"backend.mall.example", "server.shop.example"}) {
            s.on("GET", host, "/api/page/detail", this::page);
            s.on("GET", host, "/api/index/about", r -> Reply.ok(about()));
        }
        s.on("GET", "server.example", "/api/openad/getopenad", r -> launchAds());
        for (String host : WEB_HOSTS) {
            s.on("GET", host, "/app/{page}", this::webPage);
        }
        s.on("GET", null, "/**", r -> r.path.endsWith(".png") ? Reply.bytes("image/png", image(r.path)) : null);
    }

    private List<Object> carousel() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("carousel")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("image_url", Store.media(c.get("image_url").getAsString()));
            list.add(c);
        }
        return list;
    }

    /** PromotionResponse: the page's blocks, each with the products that are in the catalog. */
    private Reply page(Req r) {
        JsonObject page = home.getAsJsonObject("pages").getAsJsonObject(r.q("page_id", ""));
        if (page == null) {
            return Reply.error(404, "页面不存在");
        }
        List<Object> blocks = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("content")) {
            JsonObject block = e.getAsJsonObject();
            List<Object> products = new ArrayList<>();
            for (JsonElement p : block.getAsJsonArray("product")) {
                String sku = Req.str(p.getAsJsonObject(), "sku");
                if (store.catalog.variant(sku) != null) {
                    products.add(Reply.map("sku", sku, "image", Store.media(Req.str(p.getAsJsonObject(), "image"))));
                }
            }
            blocks.add(Reply.map("type", Req.str(block, "type"), "product", products));
        }
        return Reply.ok(Reply.map("title", Req.str(page, "title"), "content", blocks));
    }

    private JsonObject about() {
        JsonObject a = home.getAsJsonObject("about").deepCopy();
        a.addProperty("image", Store.media(a.get("image").getAsString()));
        return a;
    }

    /** LoginAdResponse: code 1 = OK; status "1" while an ad is enabled and inside its dates. */
    private Reply launchAds() {
        String now = Store.format(System.currentTimeMillis());
        List<Object> list = new ArrayList<>();
        for (JsonElement e : ads) {
            JsonObject ad = e.getAsJsonObject();
            boolean active = ad.get("enabled").getAsBoolean()
                    && store.date(Req.str(ad, "start_date")).compareTo(now) <= 0
                    && store.date(Req.str(ad, "end_date")).compareTo(now) > 0;
            list.add(Reply.map("status", active ? "1" : "0", "image", Req.str(ad, "image"), "type", Req.str(ad, "type"),
                    "name", Req.str(ad, "name"), "url", Req.str(ad, "url"), "sku", Req.str(ad, "sku")));
        }
        return Reply.json(Reply.map("code", 1, "msg", "OK!", "time", now, "data", list));
    }

    private Reply webPage(Req r) {
        JsonObject page = content.getAsJsonObject("pages").getAsJsonObject(r.param("page"));
        if (page == null) {
            return Reply.html(404, "页面不存在", "<p>" + Reply.esc(r.path) + "</p>");
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(Reply.esc(p.getAsString())).append("</p>");
        }
        return Reply.html(200, page.get("title").getAsString(), body.toString());
    }

    /** A solid PNG whose colour comes from the path; "-WxH.png" sets its size (else 64x64, at most 2000). */
    private byte[] image(String path) {
        return images.computeIfAbsent(path, p -> {
            Matcher m = SIZE.matcher(p);
            boolean sized = m.find();
            int w = sized ? Math.min(2000, Math.max(1, Integer.parseInt(m.group(1)))) : 64;
            int h = sized ? Math.min(2000, Math.max(1, Integer.parseInt(m.group(2)))) : 64;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((p.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
