/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: categories, products (each a model with colour/config variants),
 * category lists and search with sort, filters and paging, filter groups, recommendations and hot
 * search words, from stubs/data/catalog.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Catalog {
    public static final class Category {
        public int id;
        public String name;
        public String icon;
        public String image;
        public String url;
        List<Category> series;
        transient Category parent;
    }

    /** One product with its variants; lists show one tile per model. */
    public static final class Model {
        int series;
        String name;
        String brand;
        List<String> promotion_message;
        List<String> tech_specs;
        Map<String, String> attributes;
        List<List<Map<String, String>>> specs;
        List<JsonObject> description;
        /** Pre-sale terms (deposit, dates, ...), or null. */
        public JsonObject preorder;
        /** Pre-booking dates, or null. */
        public JsonObject prebooking;
        List<Variant> variants;
        transient Category category;
    }

    public static final class Variant {
        public int id;
        public String sku;
        public String color;
        public String config;
        /** in_stock, backorder or out_of_stock. */
        public String stock;
        public float price;
        public float mrp;
        public int sales_number;
        public transient Model model;

        public String name() {
            return (model.name + " " + (color == null ? "" : color) + " " + config).trim().replaceAll("\\s+", " ");
        }

        public String image() {
            return Store.media("/media/catalog/product/" + sku + ".png");
        }

        /** 1 = can be sold (in stock or on backorder). */
        public int state() {
            return "out_of_stock".equals(stock) ? 0 : 1;
        }

        /** 1 = in stock, 0 = backorder or out of stock. */
        public int stockStatus() {
            return "in_stock".equals(stock) ? 1 : 0;
        }

        public boolean backorder() {
            return "backorder".equals(stock);
        }
    }

    private static final class Seed {
        List<Map<String, String>> filters;
        List<Category> categories;
        List<Model> products;
        List<Map<String, Object>> hot_words;
    }

    private final Store store;
    private final Seed seed;
    public final List<Model> models;
    public final List<Category> categories;
    private final Map<String, Variant> bySku = new HashMap<>();
    private final Map<Integer, Variant> byId = new HashMap<>();
    private final Map<String, Category> byUrl = new HashMap<>();
    /** Searches per keyword, for the hot search words. */
    private final Map<String, Integer> searches = new LinkedHashMap<>();

    Catalog(Store store) throws IOException {
        this.store = store;
        seed = store.read("catalog.json", Seed.class);
        models = seed.products;
        categories = seed.categories;
        Map<Integer, Category> series = new HashMap<>();
        for (Category c : categories) {
            byUrl.put(c.url, c);
            for (Category s : c.series) {
                s.parent = c;
                byUrl.put(s.url, s);
                series.put(s.id, s);
            }
        }
        for (Model m : models) {
            m.category = series.get(m.series);
            for (JsonObject terms : Arrays.asList(m.preorder, m.prebooking)) {
                if (terms != null) {
                    for (Map.Entry<String, JsonElement> e : terms.entrySet()) {
                        if (e.getKey().endsWith("_date")) {
                            e.setValue(new JsonPrimitive(store.date(e.getValue().getAsString())));
                        }
                    }
                }
            }
            for (Variant v : m.variants) {
                v.model = m;
                bySku.put(v.sku, v);
                byId.put(v.id, v);
            }
        }
    }

    public Variant variant(String sku) {
        return bySku.get(sku);
    }

    public Variant variant(int id) {
        return byId.get(id);
    }

    void register(StubServer s) {
        s.get("/app/rest/V1/application/catalog/categories", r -> Reply.ok(Reply.map("list", categoryTree())));
        s.get("/app/rest/V1/application/catalog/product/{sku}", r -> {
            Variant v = variant(r.param("sku"));
            if (v == null) {
                return Reply.fail(1, "商品不存在");
            }
            Map<String, Object> detail = detail(v);
            detail.put("available_coupons", store.coupons.offered(store.customerOrGuest(r), false));
            return Reply.ok(detail);
        });
        s.get("/app/rest/V1/application/catalog/recommend", r -> Reply.ok(Reply.map("list", recommend())));
        s.get("/app/rest/V1/application/popular/search", r -> Reply.ok(Reply.map("list", hotWords())));
        s.get("/app/catalogsearch/result", this::search);
        // a category's own url, e.g. /app/notebook.html; other paths fall through to a 404
        s.get("/app/**", r -> {
            Category c = byUrl.get(r.param("**"));
            return c == null ? null : list(r, inCategory(c));
        });
    }

    // ---------------------------------------------------------------- output shapes

    /** The list tile (Products / CategoryItem): what lists, grids and the cart show. */
    public Map<String, Object> tile(Variant v) {
        List<Object> specs = new ArrayList<>();
        for (String t : v.model.tech_specs) {
            specs.add(Reply.map("title", t));
        }
        List<Object> related = new ArrayList<>();
        // a model of one variant has no configurations to choose between
        for (Variant o : v.model.variants.size() > 1 ? v.model.variants : new ArrayList<Variant>()) {
            related.add(Reply.map("sku", o.sku, "color", o.color == null ? "" : o.color, "config", o.config));
        }
        Map<String, Object> m = Reply.map("id", v.id, "sku", v.sku, "name", v.name(), "image", v.image(),
                "price", v.price, "mrp", v.mrp, "promotion_message", v.model.promotion_message,
                "tech_specs", specs, "related_config", related, "state", v.state(),
                "stock_status", v.stockStatus(), "sales_number", v.sales_number,
                "is_preorder", v.model.preorder != null, "is_prebooking", v.model.prebooking != null,
                "type", v.model.variants.size() > 1 ? "configurable" : "simple",
                "url", v.model.category.url);
        if (v.model.prebooking != null) {
            for (Map.Entry<String, JsonElement> e : v.model.prebooking.entrySet()) {
                m.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return m;
    }

    /** Products as the detail page reads it. */
    public Map<String, Object> detail(Variant v) {
        Map<String, Object> m = tile(v);
        List<String> gallery = new ArrayList<>();
        gallery.add(v.image());
        for (int i = 2; i <= 3; i++) {
            gallery.add(Store.media("/media/catalog/product/" + v.sku + "-" + i + ".png"));
        }
        List<Object> description = new ArrayList<>();
        for (JsonObject d : v.model.description) {
            JsonObject copy = d.deepCopy();
            copy.addProperty("url", Store.media(d.get("url").getAsString()));
            description.add(copy);
        }
        m.put("title", v.name());
        m.put("gallery_images", gallery);
        m.put("description", description);
        m.put("specs", v.model.specs);
        m.put("brand", v.model.brand);
        m.put("category", v.model.category.parent.name);
        return m;
    }

    private List<Object> categoryTree() {
        List<Object> list = new ArrayList<>();
        int position = 0;
        for (Category c : categories) {
            List<Object> series = new ArrayList<>();
            List<Object> children = new ArrayList<>();
            for (Category s : c.series) {
                List<Object> products = new ArrayList<>();
                for (Variant v : inCategory(s)) {
                    products.add(tile(v));
                }
                series.add(Reply.map("id", s.id, "parent_id", c.id, "name", s.name, "level", 3, "image",
                        Store.media(s.image), "url", s.url, "product_count", products.size(), "products", products));
                children.add(Reply.map("id", s.id, "parent_id", c.id, "name", s.name, "level", 3,
                        "image", Store.media(s.image), "url", s.url, "product_count", products.size()));
            }
            list.add(Reply.map("id", c.id, "parent_id", 2, "name", c.name, "is_active", true, "level", 2,
                    "position", ++position, "icon", Store.media(c.icon), "image", Store.media(c.image),
                    "url", c.url, "product_count", inCategory(c).size(),
                    "all_series_children", series, "children_data", children));
        }
        return list;
    }

    // ---------------------------------------------------------------- lists, search, filters

    /** The tile variant of a model: its first variant that can be sold, else its first. */
    static Variant lead(Model m) {
        for (Variant v : m.variants) {
            if (v.state() == 1) {
                return v;
            }
        }
        return m.variants.get(0);
    }

    private List<Variant> inCategory(Category c) {
        List<Variant> list = new ArrayList<>();
        for (Model m : models) {
            if (m.category == c || m.category.parent == c) {
                list.add(lead(m));
            }
        }
        return list;
    }

    /** The values a model has for a filter code; "color" gathers its variants' colours. */
    private static Set<String> values(Model m, String code) {
        Set<String> set = new LinkedHashSet<>();
        if ("color".equals(code)) {
            for (Variant v : m.variants) {
                if (v.color != null && !v.color.isEmpty()) {
                    set.add(v.color);
                }
            }
        } else if (m.attributes != null && m.attributes.get(code) != null) {
            set.add(m.attributes.get(code));
        }
        return set;
    }

    private Reply search(Req r) {
        String q = r.q("q", "").trim();
        List<Variant> found = new ArrayList<>();
        if (!q.isEmpty()) {
            String[] words = q.toLowerCase(Locale.ROOT).split("\\s+");
            for (Model m : models) {
                StringBuilder text = new StringBuilder(m.name + " " + m.brand + " " + m.category.name + " "
                        + m.category.parent.name + " " + String.join(" ", m.tech_specs));
                for (Variant v : m.variants) {
                    text.append(' ').append(v.sku).append(' ').append(v.name());
                }
                if (m.attributes != null) {
                    text.append(' ').append(String.join(" ", m.attributes.values()));
                }
                String t = text.toString().toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) {
                    all &= t.contains(w);
                }
                if (all) {
                    found.add(lead(m));
                }
            }
            if (!"filter".equals(r.q("request_type", "")) && r.qInt("p", 1) == 1) {
                searches.merge(q, 1, Integer::sum);
            }
        }
        return list(r, found);
    }

    /** A product list (or, for request_type=filter, its filter groups) of the base set. */
    private Reply list(Req r, List<Variant> base) {
        if ("filter".equals(r.q("request_type", ""))) {
            return Reply.ok(Reply.map("list", filterGroups(base)));
        }
        List<Variant> list = new ArrayList<>();
        for (Variant v : base) {
            if (matches(v, r)) {
                list.add(v);
            }
        }
        String order = r.q("product_list_order", "position");
        boolean desc = "desc".equalsIgnoreCase(r.q("product_list_dir", "asc"));
        Comparator<Variant> by;
        if (order.startsWith("price")) {
            by = Comparator.comparingDouble(v -> v.price);
            desc = order.equals("price_desc") || (order.equals("price") && desc);
        } else if (order.equals("name")) {
            by = Comparator.comparing(Variant::name);
        } else {
            by = Comparator.comparingInt(v -> models.indexOf(v.model));
        }
        list.sort(desc ? by.reversed() : by);
        int limit = Math.max(1, r.qInt("product_list_limit", 10));
        int page = Math.max(1, r.qInt("p", 1));
        List<Object> tiles = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            tiles.add(tile(list.get(i)));
        }
        return Reply.ok(Reply.map("list", tiles, "totals", list.size()));
    }

    /** Price "min-max" (either end may be empty) and every filter code given in the query. */
    private boolean matches(Variant v, Req r) {
        String price = r.q("price", "");
        int dash = price.indexOf('-', 1);
        if (dash > 0) {
            try {
                String lo = price.substring(0, dash).trim();
                String hi = price.substring(dash + 1).trim();
                if (!lo.isEmpty() && v.price < Double.parseDouble(lo)
                        || !hi.isEmpty() && v.price > Double.parseDouble(hi)) {
                    return false;
                }
            } catch (NumberFormatException ignored) {
                // an unreadable range filters nothing
            }
        }
        for (Map<String, String> f : seed.filters) {
            List<String> wanted = r.query.get(f.get("code"));
            if (wanted == null) {
                continue;
            }
            Set<String> has = values(v.model, f.get("code"));
            boolean any = false;
            for (String w : wanted) {
                for (String one : w.split(",")) {
                    any |= has.contains(one.trim());
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** FilterItem list: each code with two or more values in the set, then the price range. */
    private List<Object> filterGroups(List<Variant> base) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, String> f : seed.filters) {
            Set<String> vals = new LinkedHashSet<>();
            for (Variant v : base) {
                vals.addAll(values(v.model, f.get("code")));
            }
            if (vals.size() >= 2) {
                groups.add(Reply.map("code", f.get("code"), "title", f.get("title"), "values", new ArrayList<>(vals)));
            }
        }
        if (!base.isEmpty()) {
            double min = Double.MAX_VALUE;
            double max = 0;
            for (Variant v : base) {
                min = Math.min(min, v.price);
                max = Math.max(max, v.price);
            }
            groups.add(Reply.map("code", "price", "title", "价格",
                    "range", Reply.map("min", (long) Math.floor(min), "max", (long) Math.ceil(max))));
        }
        return groups;
    }

    /** Best sellers that can be sold, by sales over all variants. */
    private List<Object> recommend() {
        List<Model> sorted = new ArrayList<>(models);
        sorted.sort(Comparator.comparingInt((Model m) -> {
            int n = 0;
            for (Variant v : m.variants) {
                n += v.sales_number;
            }
            return n;
        }).reversed());
        List<Object> list = new ArrayList<>();
        for (Model m : sorted) {
            if (lead(m).state() == 1 && list.size() < 8) {
                list.add(tile(lead(m)));
            }
        }
        return list;
    }

    /** Seeded words plus the searches made here, most popular first. */
    private List<Object> hotWords() {
        Map<String, Integer> pop = new LinkedHashMap<>();
        for (Map<String, Object> w : seed.hot_words) {
            pop.put((String) w.get("query_text"), ((Number) w.get("popularity")).intValue());
        }
        for (Map.Entry<String, Integer> e : searches.entrySet()) {
            pop.merge(e.getKey(), e.getValue(), Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(pop.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(10, entries.size()))) {
            list.add(Reply.map("query_text", e.getKey(), "popularity", String.valueOf(e.getValue())));
        }
        return list;
    }
}
