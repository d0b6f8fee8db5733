/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: pre-sale (预售) products and their terms (Catalog.Model.preorder). A
 * pre-sale is in its deposit stage from start_date until balance_final_payment_date, in its
 * balance stage until end_date, then expired. Paying the deposit goes through a quote (a one-line
 * cart priced by Carts: coupon and shipping) and places a pre-sale order, kept in
 * Store.Account.orders as Orders keeps orders, with the pre-order fields the order list reads.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Presales {
    /** A quote for paying a deposit: a one-line cart and its customer. */
    private static final class Quote {
        final Store.Account owner;
        final Store.Cart cart;

        Quote(Store.Account owner, Store.Cart cart) {
            this.owner = owner;
            this.cart = cart;
        }
    }

    private final Store store;
    private final Map<String, Quote> quotes = new HashMap<>();

    Presales(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.get("/app/rest/V2/application/preorder/deposit/{sku}", this::deposit);
        s.get("/app/rest/V2/application/preorder/info/{sku}", this::info);
        s.post("/app/rest/V2/application/preorder/quote/create", this::create);
        s.get("/app/rest/V2/application/preorder/quote/get", r -> {
            Quote q = quote(store.customer(r), r.q("quote_id", ""));
            return Reply.ok(Reply.map("success", true, "quote_info", quoteInfo(q)));
        });
        s.get("/app/rest/V2/application/preorder/payments", r -> {
            store.customer(r);
            return Reply.ok(Reply.map("payments", Carts.offers(payments())));
        });
        s.post("/app/rest/V2/application/preorder/shipping", this::shipping);
        s.post("/app/rest/V2/application/preorder/apply-coupon", this::applyCoupon);
        s.post("/app/rest/V2/application/preorder/submit", this::submit);
    }

    // ---------------------------------------------------------------- rules

    /** The pre-sale stage now: not_started, deposit, balance or expired. */
    public static String stage(JsonObject terms) {
        String now = Store.format(System.currentTimeMillis());
        if (now.compareTo(Req.str(terms, "start_date")) < 0) {
            return "not_started";
        }
        if (now.compareTo(Req.str(terms, "balance_final_payment_date")) < 0) {
            return "deposit";
        }
        return now.compareTo(Req.str(terms, "end_date")) <= 0 ? "balance" : "expired";
    }

    private static double money(JsonObject terms, String name) {
        return terms.get(name).getAsDouble();
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The product of a sku when it is sold on pre-sale; any other sku answers 该商品不是预售商品. */
    private Catalog.Variant product(String sku) {
        Catalog.Variant v = store.catalog.variant(sku);
        if (v == null || v.model.preorder == null) {
            throw new Reply.Failure(Reply.fail(1, "该商品不是预售商品"));
        }
        return v;
    }

    /** A pre-sale order of this sku that is not canceled. */
    private static boolean open(JsonObject order, String sku) {
        return Orders.preorder(order)
                && !"canceled".equals(Req.str(order, "status"))
                && Req.str(order.getAsJsonArray("items").get(0).getAsJsonObject(), "sku").equals(sku);
    }

    /** How many of a sku the customer's open pre-sale orders hold. */
    private static int bought(Store.Account a, String sku) {
        int n = 0;
        for (JsonObject o : a.orders) {
            n += open(o, sku) ? o.getAsJsonArray("items").get(0).getAsJsonObject().get("qty_ordered").getAsInt() : 0;
        }
        return n;
    }

    /** The pay methods of checkout but cash on delivery: nothing is delivered when the deposit is paid. */
    private List<Carts.Config.Payment> payments() {
        List<Carts.Config.Payment> list = new ArrayList<>();
        for (Carts.Config.Payment p : store.carts.config.payments) {
            if (!"cashondelivery".equals(p.code)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The customer's quote; an unknown one or another customer's answers 预售订单不存在. */
    private Quote quote(Store.Account a, String quoteId) {
        Quote q = quotes.get(quoteId);
        if (q == null || q.owner != a) {
            throw new Reply.Failure(Reply.fail(1, "预售订单不存在"));
        }
        return q;
    }

    // ---------------------------------------------------------------- product

    /**
     * DepositInfo for the customer: -1 until a deposit of the product is paid; then 0 while the
     * deposit stage lasts and 1 in the balance stage.
     */
    private Reply deposit(Req r) {
        Catalog.Variant v = product(r.param("sku"));
        Store.Account a = store.customerOrGuest(r);
        boolean paid = false;
        for (JsonObject o : a == null ? Collections.<JsonObject>emptyList() : a.orders) {
            paid |= open(o, v.sku) && !"pending".equals(Req.str(o, "status"));
        }
        return Reply.ok(Reply.map("status", !paid ? -1 : "balance".equals(stage(v.model.preorder)) ? 1 : 0));
    }

    /**
     * PreOrderInfo: the terms, the stage, the balance of one (price less deposit and pre-sale
     * reduction), full payment when the deposit is the whole price, and the count sold (the
     * seeded count plus the open pre-sale orders of all customers).
     */
    private Reply info(Req r) {
        Catalog.Variant v = product(r.param("sku"));
        JsonObject t = v.model.preorder;
        int count = t.get("virtual_count").getAsInt();
        for (Store.Account a : store.accounts.values()) {
            count += bought(a, v.sku);
        }
        return Reply.ok(Reply.map("is_full_payment", money(t, "deposit") >= v.price, "payment_stage", stage(t),
                "count", count, "price", v.price, "deposit", money(t, "deposit"),
                "inflated_amount", money(t, "inflated_amount"),
                "balance", round(v.price - money(t, "deposit") - money(t, "inflated_amount")),
                "start_date", Req.str(t, "start_date"), "balance_final_payment_date", Req.str(t, "balance_final_payment_date"),
                "end_date", Req.str(t, "end_date"), "max_quantity", t.get("max_quantity").getAsInt(),
                "virtual_count", t.get("virtual_count").getAsInt()));
    }

    // ---------------------------------------------------------------- quote

    /** {sku}: a quote of one while the deposit stage lasts. */
    private Reply create(Req r) {
        Store.Account a = store.customer(r);
        Catalog.Variant v = product(Req.str(r.json(), "sku"));
        if (!"deposit".equals(stage(v.model.preorder))) {
            return Reply.fail(1, "当前不在定金支付阶段");
        }
        Store.Cart cart = new Store.Cart(store.nextId(), "");
        cart.items.add(new Store.CartItem(store.nextId(), v, 1));
        quotes.put(String.valueOf(cart.id), new Quote(a, cart));
        return Reply.ok(Reply.map("success", true, "quote_id", String.valueOf(cart.id)));
    }

    /** QuoteInfo: the cart's totals less the deposit and the pre-sale reduction, which leaves the balance. */
    private Map<String, Object> quoteInfo(Quote q) {
        Carts.Totals t = store.carts.totals(q.owner, q.cart);
        Store.CartItem line = q.cart.items.get(0);
        JsonObject terms = line.product.model.preorder;
        double deposit = money(terms, "deposit") * line.qty;
        double inflated = money(terms, "inflated_amount") * line.qty;
        List<Object> items = new ArrayList<>();
        items.add(Reply.map("item_id", line.itemId, "quote_id", String.valueOf(q.cart.id), "sku", line.product.sku,
                "name", line.product.name(), "price", line.product.price, "qty", line.qty, "product_type", "simple",
                "extension_attributes", Reply.map("image", line.product.image(), "is_preorder", true)));
        return Reply.map("quote_id", String.valueOf(q.cart.id), "product_total_suggested_retail_price", t.subtotal,
                "discount_amount", t.discount, "deposit", deposit, "inflated_amount", inflated,
                "shipping_amount", t.shipping, "total_balance", round(t.grand - deposit - inflated),
                "coupon_code", q.cart.couponCode, "items", items);
    }

    /** {shippingAddress, sku, quote_id}: keeps the address on the quote and answers its shipping fee. */
    private Reply shipping(Req r) {
        JsonObject body = r.json();
        Quote q = quote(store.customer(r), Req.str(body, "quote_id"));
        String refusal = store.carts.keepAddress(q.cart, Req.obj(body, "shippingAddress"));
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        return Reply.ok(Reply.map("shipping_fee", store.carts.totals(q.owner, q.cart).shipping));
    }

    /** {quote_id, coupon_code}: applies one of the customer's coupons to the quote; "" removes it. */
    private Reply applyCoupon(Req r) {
        JsonObject body = r.json();
        Quote q = quote(store.customer(r), Req.str(body, "quote_id"));
        return store.carts.applyCoupon(q.owner, q.cart, Req.str(body, "coupon_code").trim());
    }

    // ---------------------------------------------------------------- order

    /**
     * SubmitOrderRequest + {sku, quote_id}: in the deposit stage, checks the agreements, address,
     * pay method, invoice and the most one customer may buy, then keeps the pre-sale
     * order (pending; the deposit is due), marks its coupon used, ends the quote and answers
     * order_id and pay_param.
     */
    private Reply submit(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        Quote q = quote(a, Req.str(body, "quote_id"));
        if (!q.cart.items.get(0).product.sku.equals(Req.str(body, "sku"))) {
            return Reply.fail(1, "预售订单不存在");
        }
        Store.CartItem line = q.cart.items.get(0);
        JsonObject terms = line.product.model.preorder;
        if (!"deposit".equals(stage(terms))) {
            return Reply.fail(1, "当前不在定金支付阶段");
        }
        String refusal = store.orders.submitRefusal(body);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        JsonObject address = Orders.shippingAddress(body);
        Carts.Config.Payment payment = Orders.payment(payments(), body);
        if (payment == null) {
            return Reply.fail(1, "请选择支付方式");
        }
        refusal = Orders.invoiceRefusal(body);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        if (line.qty + bought(a, line.product.sku) > terms.get("max_quantity").getAsInt()) {
            return Reply.fail(1, "超出预售限购数量");
        }
        q.cart.shippingAddress = address.deepCopy();
        Carts.Totals t = store.carts.totals(a, q.cart);
        double deposit = money(terms, "deposit") * line.qty;
        double inflated = money(terms, "inflated_amount") * line.qty;
        JsonObject order = store.orders.order(a, q.cart, t, payment, address, Req.obj(body, "invoice"), Req.str(body, "isr_id"));
        order.getAsJsonObject("extension_attributes").addProperty("is_preorder", true);
        order.addProperty("grand_total", round(t.grand - inflated));
        order.addProperty("total_due", deposit);
        order.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("extension_attributes").add("preorder_info",
                Reply.GSON.toJsonTree(Reply.map("deposit", deposit, "balance", round(t.grand - deposit - inflated),
                        "inflated_amount", inflated, "balance_final_payment_date", Req.str(terms, "balance_final_payment_date"),
                        "end_date", Req.str(terms, "end_date"))));
        store.orders.keep(a, order);
        quotes.remove(String.valueOf(q.cart.id));
        return Reply.ok(Reply.map("order_id", Req.str(order, "increment_id"), "pay_param", store.orders.payParam(order)));
    }
}
