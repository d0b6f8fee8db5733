/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: shopping carts. A guest's cart is named by its masked_id, made on the
 * first add; a customer's cart belongs to the account behind the token.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Carts {
    private final Store store;

    Carts(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.post("/app/rest/V1/application/checkout/cart/add", this::add);
        s.post("/app/rest/V1/application/checkout/cart/total", r -> {
            Store.Cart cart = cart(r, r.json(), false);
            return Reply.ok(Reply.map("items_qty", cart == null ? 0 : cart.itemsQty()));
        });
    }

    /**
     * The request's cart: the customer's when the token is a customer's, else the guest cart of
     * the body's masked_id. Null when there is none and create is false; with create a new one is
     * made (a guest one gets a new masked_id).
     */
    public Store.Cart cart(Req r, JsonObject body, boolean create) {
        Store.Account a = store.customerOrGuest(r);
        if (a != null) {
            if (a.cart == null && create) {
                a.cart = new Store.Cart(store.nextId(), "");
            }
            return a.cart;
        }
        Store.Cart cart = store.guestCarts.get(Req.str(body, "masked_id"));
        if (cart == null && create) {
            cart = new Store.Cart(store.nextId(), store.randomHex(16));
            store.guestCarts.put(cart.maskedId, cart);
        }
        return cart;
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
        if (account.cart == null) {
            account.cart = new Store.Cart(store.nextId(), "");
        }
        for (Store.CartItem i : guest.items) {
            addItem(account.cart, i.product, i.qty);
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
}
