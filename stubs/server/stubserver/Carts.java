/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: shopping carts. A guest's cart is named by its masked_id, made on the
 * first add; a customer's cart belongs to the account behind the token. Totals, shipping, coupon
 * discounts, delivery promises and the pay methods offered are computed here from the cart and
 * stubs/data/checkout.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Carts {
    /** Checkout rules from stubs/data/checkout.json. */
    public static final class Config {
        public static final class Shipping {
            public String method;
            public String title;
            public double free_over;
            public double fee;
            public List<Integer> remote_regions;
            public double remote_fee;
        }

        public static final class Delivery {
            public String warehouse;
            public List<Integer> near_regions;
            public int near_days;
            public int far_days;
            public int backorder_days;
            public String service;
            /** SKU: regions it can't be sent to. */
            public Map<String, List<Integer>> unavailable;
        }

        public static final class Payment {
            public String code;
            public String title;
            public String instructions = "";
            public boolean offline;
            /** Offered only up to this grand total; 0 = any. */
            public double max_total;
        }

        public Shipping shipping;
        public Delivery delivery;
        public List<Payment> payments;
        public List<Integer> invoice_types;
        public List<Integer> agreement_ids;
        public int cancel_duration;
        public Map<String, String> alipay;
        public Map<String, String> wechat;
    }

    /** A cart's money: subtotal, coupon discount, shipping and what is due. */
    public static final class Totals {
        public double subtotal;
        public double discount;
        public double shipping;
        public double grand;
    }

    private final Store store;
    public final Config config;

    Carts(Store store) throws IOException {
        this.store = store;
        config = store.read("checkout.json", Config.class);
    }

    void register(StubServer s) {
        s.post("/app/rest/V1/application/checkout/cart/add", this::add);
        s.post("/app/rest/V1/application/checkout/cart/total", r -> {
            Store.Cart cart = cart(r, r.json(), false);
            return Reply.ok(Reply.map("items_qty", cart == null ? 0 : cart.itemsQty()));
        });
        s.post("/app/rest/V1/application/checkout/cart", this::details);
        s.post("/app/rest/V1/application/checkout/cart/update", this::update);
        s.post("/app/rest/V1/application/checkout/cart/edd", this::edd);
        s.post("/app/rest/V1/application/checkout/cart/apply-coupon", this::applyCoupon);
        s.post("/app/rest/V1/application/checkout/total-information", this::totalInformation);
    }

    /**
     * The request's cart: the customer's when the token is a customer's, else the guest cart of
     * the body's masked_id. Null when there is none and create is false; with create a new one is
     * made (a guest one gets a new masked_id).
     */
    public Store.Cart cart(Req r, JsonObject body, boolean create) {
        Store.Account a = store.customerOrGuest(r);
        if (a != null) {
            return create ? customerCart(a) : a.cart;
        }
        Store.Cart cart = store.guestCarts.get(Req.str(body, "masked_id"));
        if (cart == null && create) {
            cart = new Store.Cart(store.nextId(), store.randomHex(16));
            store.guestCarts.put(cart.maskedId, cart);
        }
        return cart;
    }

    /** The customer's cart, made (empty) when there is none yet. */
    public Store.Cart customerCart(Store.Account a) {
        if (a.cart == null) {
            a.cart = new Store.Cart(store.nextId(), "");
        }
        return a.cart;
    }

    /** The customer's cart at checkout; none or an empty one answers 购物车为空. */
    static Store.Cart filled(Store.Account a) {
        if (a.cart == null || a.cart.items.isEmpty()) {
            throw new Reply.Failure(Reply.fail(1, "购物车为空"));
        }
        return a.cart;
    }

    public void addItem(Store.Cart cart, Catalog.Variant v, int qty) {
        for (Store.CartItem i : cart.items) {
            if (i.product == v) {
                i.qty += qty;
                return;
            }
        }
        cart.items.add(new Store.CartItem(store.nextId(), v, qty));
    }

    /** At login: the guest cart's lines move into the customer's cart and the guest cart ends. */
    public void merge(String maskedId, Store.Account account) {
        Store.Cart guest = store.guestCarts.remove(maskedId);
        if (guest == null || guest.items.isEmpty()) {
            return;
        }
        Store.Cart cart = customerCart(account);
        for (Store.CartItem i : guest.items) {
            addItem(cart, i.product, i.qty);
        }
    }

    /** {masked_id, products:[{product_id, qty}]}: every line is checked before any is added. */
    private Reply add(Req r) {
        JsonObject body = r.json();
        Map<Catalog.Variant, Integer> lines = new LinkedHashMap<>();
        if (!body.has("products") || !body.get("products").isJsonArray() || body.getAsJsonArray("products").size() == 0) {
            return Reply.fail(1, "请选择商品");
        }
        for (JsonElement e : body.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Catalog.Variant v = store.catalog.variant(Req.num(p, "product_id", 0));
            int qty = Req.num(p, "qty", 0);
            if (v == null) {
                return Reply.fail(1, "商品不存在");
            }
            if (qty < 1) {
                return Reply.fail(1, "商品数量不正确");
            }
            if (v.state() == 0) {
                return Reply.fail(1, v.name() + " 库存不足");
            }
            lines.merge(v, qty, Integer::sum);
        }
        Store.Cart cart = cart(r, body, true);
        for (Map.Entry<Catalog.Variant, Integer> l : lines.entrySet()) {
            addItem(cart, l.getKey(), l.getValue());
        }
        boolean guest = !cart.maskedId.isEmpty();
        return Reply.ok(Reply.map("success", true, "masked_id", guest ? cart.maskedId : "",
                "quote_id", String.valueOf(cart.id)));
    }

    /**
     * {masked_id, load_coupons}: the cart with its lines and totals, its shipping address and the
     * pay method kept on it, and with load_coupons the customer's coupons usable on it. An empty cart
     * has no cart_details; an unknown guest cart answers INVALID_MASKED_ID.
     */
    private Reply details(Req r) {
        JsonObject body = r.json();
        Store.Account a = store.customerOrGuest(r);
        Store.Cart cart = cart(r, body, false);
        if (a == null && cart == null && !Req.str(body, "masked_id").isEmpty()) {
            return Reply.ok(Reply.map("success", false), "INVALID_MASKED_ID");
        }
        if (cart == null || cart.items.isEmpty()) {
            return Reply.ok(Reply.map("success", true));
        }
        Totals t = totals(a, cart);
        List<Object> items = new ArrayList<>();
        for (Store.CartItem i : cart.items) {
            items.add(Reply.map("item_id", i.itemId, "name", i.product.name(), "price", i.product.price,
                    "qty", i.qty, "row_total", i.product.price * i.qty,
                    "extension_attributes", Reply.map("sku", i.product.sku, "image", i.product.image())));
        }
        Map<String, Object> d = Reply.map("items", items, "items_qty", cart.itemsQty(), "subtotal", t.subtotal,
                "discount_amount", t.discount, "shipping_amount", t.shipping, "grand_total", t.grand,
                "coupon_code", cart.couponCode, "payment_method", cart.paymentMethod);
        JsonObject address = shippingAddress(a, cart);
        if (address != null) {
            d.put("shipping_address", address);
        }
        if (a != null && body.has("load_coupons") && body.get("load_coupons").getAsBoolean()) {
            List<JsonObject> usable = new ArrayList<>();
            for (JsonObject c : a.coupons) {
                if (store.coupons.refusal(a, Req.str(c, "code"), t.subtotal) == null) {
                    usable.add(c);
                }
            }
            d.put("coupons", usable);
        }
        return Reply.ok(Reply.map("success", true, "cart_details", d));
    }

    /**
     * {action: update_qty, masked_id, items:[{item_id, qty}]}: qty 0 removes the line. A line
     * that can't be sold can be lowered or removed, not raised. All lines are checked first.
     */
    private Reply update(Req r) {
        JsonObject body = r.json();
        if (!"update_qty".equals(Req.str(body, "action"))) {
            return Reply.fail(1, "不支持的操作");
        }
        Store.Cart cart = cart(r, body, false);
        if (cart == null || !body.has("items") || !body.get("items").isJsonArray()) {
            return Reply.fail(1, "购物车中没有该商品");
        }
        Map<Store.CartItem, Integer> changes = new LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray("items")) {
            int id = Req.num(e.getAsJsonObject(), "item_id", 0);
            int qty = Req.num(e.getAsJsonObject(), "qty", -1);
            Store.CartItem line = null;
            for (Store.CartItem i : cart.items) {
                line = i.itemId == id ? i : line;
            }
            if (line == null) {
                return Reply.fail(1, "购物车中没有该商品");
            }
            if (qty < 0 || qty > 999) {
                return Reply.fail(1, "商品数量不正确");
            }
            if (qty > line.qty && line.product.state() == 0) {
                return Reply.fail(1, line.product.name() + " 库存不足");
            }
            changes.put(line, qty);
        }
        for (Map.Entry<Store.CartItem, Integer> c : changes.entrySet()) {
            if (c.getValue() == 0) {
                cart.items.remove(c.getKey());
            } else {
                c.getKey().qty = c.getValue();
            }
        }
        return Reply.ok(Reply.map("success", true, "masked_id", cart.maskedId, "quote_id", String.valueOf(cart.id)));
    }

    /** {masked_id, address:{region_id, city_id, ...}}: the delivery promise of each line to that area. */
    private Reply edd(Req r) {
        JsonObject body = r.json();
        int regionId = Req.num(Req.obj(body, "address"), "region_id", 0);
        if (store.directory.find(0, regionId) == null) {
            return Reply.fail(1, "请选择配送地址");
        }
        Store.Cart cart = cart(r, body, false);
        return Reply.ok(Reply.map("list", cart == null ? new ArrayList<>() : promises(cart, regionId)));
    }

    /** {coupon_code, masked_id}: applies one of the customer's coupons to the cart; "" removes it. */
    private Reply applyCoupon(Req r) {
        Store.Account a = store.customer(r);
        String code = Req.str(r.json(), "coupon_code").trim();
        return applyCoupon(a, filled(a), code);
    }

    /** Applies one of the customer's coupons to a cart (the customer's, or a pre-sale quote); "" removes it. */
    public Reply applyCoupon(Store.Account a, Store.Cart cart, String code) {
        if (code.isEmpty()) {
            cart.couponCode = "";
            return Reply.ok(null, "已取消使用优惠券");
        }
        String refusal = store.coupons.refusal(a, code, totals(a, cart).subtotal);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        cart.couponCode = Req.str(store.coupons.owned(a, code), "code");
        return Reply.ok(null, "优惠券使用成功");
    }

    /**
     * {shipping_method, shipping_address, payment_method}: keeps the address and (when offered)
     * the pay method on the customer's cart and answers its totals, the pay methods offered for
     * them, the invoice types and the delivery promises to that address.
     */
    private Reply totalInformation(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        Store.Cart cart = filled(a);
        JsonObject address = Req.obj(body, "shipping_address");
        String refusal = keepAddress(cart, address);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        cart.shippingAddress.remove("address_id");
        Totals t = totals(a, cart);
        List<Config.Payment> offered = payments(t.grand);
        Config.Payment chosen = Orders.payment(offered, body);
        cart.paymentMethod = chosen == null ? "" : chosen.code;
        return Reply.ok(Reply.map("success", true,
                "total_information", Reply.map("subtotal", t.subtotal, "discount_amount", t.discount,
                        "shipping_amount", t.shipping, "grand_total", t.grand, "coupon_code", cart.couponCode),
                "payments", offers(offered), "invoices", config.invoice_types,
                "edd", promises(cart, Req.num(address, "region_id", 0))));
    }

    // ---------------------------------------------------------------- rules

    /**
     * The cart's totals. A coupon that no longer applies (e.g. the amount fell below its minimum)
     * is taken off the cart. Shipping is known once the cart has an address (see shippingAddress):
     * free from free_over (after the discount), else the fee, more for remote regions.
     */
    public Totals totals(Store.Account a, Store.Cart cart) {
        Totals t = new Totals();
        for (Store.CartItem i : cart.items) {
            t.subtotal += (double) i.product.price * i.qty;
        }
        if (!cart.couponCode.isEmpty() && (a == null || store.coupons.refusal(a, cart.couponCode, t.subtotal) != null)) {
            cart.couponCode = "";
        }
        t.discount = cart.couponCode.isEmpty() ? 0 : store.coupons.discount(a, cart.couponCode, t.subtotal);
        JsonObject address = shippingAddress(a, cart);
        if (address != null && t.subtotal - t.discount < config.shipping.free_over) {
            boolean remote = config.shipping.remote_regions.contains(Req.num(address, "region_id", 0));
            t.shipping = config.shipping.fee + (remote ? config.shipping.remote_fee : 0);
        }
        t.grand = Math.round((t.subtotal - t.discount + t.shipping) * 100) / 100.0;
        return t;
    }

    /** Keeps a copy of an address on the cart when it names a known region; else why not. */
    public String keepAddress(Store.Cart cart, JsonObject address) {
        if (store.directory.find(0, Req.num(address, "region_id", 0)) == null) {
            return "请选择收货地址";
        }
        cart.shippingAddress = address.deepCopy();
        return null;
    }

    /** Where the cart goes: the address kept at checkout, else the customer's default address. */
    public JsonObject shippingAddress(Store.Account a, Store.Cart cart) {
        return cart.shippingAddress != null || a == null ? cart.shippingAddress : store.addresses.defaultShipping(a);
    }

    /** The pay methods offered for a grand total. */
    public List<Config.Payment> payments(double grandTotal) {
        List<Config.Payment> list = new ArrayList<>();
        for (Config.Payment p : config.payments) {
            if (p.max_total == 0 || grandTotal <= p.max_total) {
                list.add(p);
            }
        }
        return list;
    }

    /** Pay methods as the app lists them: {code, title, instructions}. */
    static List<Object> offers(List<Config.Payment> payments) {
        List<Object> list = new ArrayList<>();
        for (Config.Payment p : payments) {
            list.add(Reply.map("code", p.code, "title", p.title, "instructions", p.instructions));
        }
        return list;
    }

    /** Whether a product can be sent to a region: in stock or on backorder, and not kept from it. */
    public boolean available(Catalog.Variant v, int regionId) {
        List<Integer> kept = config.delivery.unavailable.get(v.sku);
        return v.state() == 1 && (kept == null || !kept.contains(regionId));
    }

    /**
     * Delivery promise per line (CartEddItem): in stock (state 1) arrives in near_days within the
     * warehouse's regions, else far_days; backorder (state 0, is_backorder 1) ships after
     * backorder_days; out of stock or not sent there (state 0, is_backorder 0) has none.
     */
    public List<Object> promises(Store.Cart cart, int regionId) {
        Config.Delivery d = config.delivery;
        List<Object> list = new ArrayList<>();
        for (Store.CartItem i : cart.items) {
            Catalog.Variant v = i.product;
            boolean available = available(v, regionId);
            int days = v.backorder() ? d.backorder_days : d.near_regions.contains(regionId) ? d.near_days : d.far_days;
            String date = new SimpleDateFormat("M月d日").format(new Date(System.currentTimeMillis() + days * 86400000L));
            String promise = available ? "预计" + date + (v.backorder() ? "发货" : "送达") : "";
            list.add(Reply.map("sku", v.sku, "name", v.name(), "promise", promise, "serviceInfo", d.service,
                    "state", available ? v.stockStatus() : 0, "is_backorder", available && v.backorder() ? 1 : 0,
                    "warehouse_code", d.warehouse));
        }
        return list;
    }
}
