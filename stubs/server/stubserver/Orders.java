/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: checkout submit, which turns the customer's cart into an order kept in
 * Store.Account.orders (in the order-history shape), repay, the order history, detail, tracking
 * and e-invoices, cancel and reorder; unpaid orders lapse after cancel_duration hours. Alipay and
 * WeChat pay parameters are signed with keys made here; no payment service can complete them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Orders {
    private final Store store;
    private KeyPair alipayKey;
    private final String wechatKey;

    Orders(Store store) {
        this.store = store;
        wechatKey = store.randomHex(16);
    }

    void register(StubServer s) {
        s.post("/app/rest/V1/application/checkout/submit", this::submit);
        s.post("/app/rest/V1/application/customer/order/repay/{id}", this::repay);
        s.get("/app/rest/V1/application/customer/order/history", this::history);
        s.get("/app/rest/V1/application/customer/order/tracking/{id}", r -> {
            JsonObject order = find(store.customer(r), r.param("id"));
            return order == null || !order.has("tracking") ? Reply.fail(1, "该订单暂无物流信息")
                    : Reply.ok(Reply.map("list", order.get("tracking")));
        });
        s.post("/app/rest/V1/application/customer/order/cancel/{id}", this::cancel);
        s.post("/app/rest/V1/application/customer/reorder/{id}", this::reorder);
        // one segment after order/: fixed paths there (e.g. order/history) must be registered first
        s.get("/app/rest/V1/application/customer/order/{id}", r -> {
            JsonObject order = find(store.customer(r), r.param("id"));
            return order == null ? Reply.fail(1, "订单不存在") : Reply.ok(detail(order));
        });
        s.get("/app/invoice/{id}/{item}", this::invoicePage);
        // not the app's: the shop's back office moves an order on (confirm, ship, complete), or
        // "age" moves its order date back by ?hours, for runs and tests
        s.post("/stub/order/{id}/{step}", this::moveOn);
    }

    /** The customer's order, brought up to date (see expire), or null. */
    public JsonObject find(Store.Account a, String incrementId) {
        for (JsonObject o : a.orders) {
            if (Req.str(o, "increment_id").equals(incrementId)) {
                return expire(o);
            }
        }
        return null;
    }

    /** The order of whichever customer placed it (for the back office and invoice links), or null. */
    private JsonObject anyOrder(String incrementId) {
        for (Store.Account a : store.accounts.values()) {
            JsonObject o = find(a, incrementId);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    /**
     * A pending order not paid within cancel_duration hours of its date is cancelled as of its
     * deadline; cash on delivery is paid at the door and doesn't lapse, nor do pre-sale orders
     * (their own dates rule them).
     */
    public JsonObject expire(JsonObject o) {
        if ("pending".equals(Req.str(o, "status")) && !preorder(o)
                && !"cashondelivery".equals(Req.str(o.getAsJsonObject("payment"), "method"))
                && deadline(o) < System.currentTimeMillis()) {
            close(o, "超时未支付，订单已自动取消", deadline(o));
        }
        return o;
    }

    static boolean preorder(JsonObject o) {
        return "true".equals(Req.str(o.getAsJsonObject("extension_attributes"), "is_preorder"));
    }

    private long deadline(JsonObject o) {
        return placed(o) + store.carts.config.cancel_duration * 3600000L;
    }

    private static long placed(JsonObject o) {
        try {
            return new SimpleDateFormat(Store.DATE).parse(Req.str(o, "created_at")).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void close(JsonObject o, String reason, long at) {
        o.addProperty("status", "canceled");
        o.addProperty("state", "canceled");
        o.addProperty("cancel_reason", reason);
        o.addProperty("cancel_time", Store.format(at));
    }

    /** Canceled and complete orders can be bought again while the catalog sells one of their items. */
    private JsonObject withReorder(JsonObject o) {
        boolean can = false;
        for (JsonElement e : o.getAsJsonArray("items")) {
            Catalog.Variant v = store.catalog.variant(Req.str(e.getAsJsonObject(), "sku"));
            can |= v != null && v.state() == 1;
        }
        String status = Req.str(o, "status");
        o.getAsJsonObject("extension_attributes").addProperty("can_reorder", can
                && ("canceled".equals(status) || "complete".equals(status)) && !preorder(o));
        return o;
    }

    /**
     * ?p&limit&status ("" = all)&type (presale = pre-sale orders only): a page of the customer's
     * orders, newest first, and how many match.
     */
    private Reply history(Req r) {
        Store.Account a = store.customer(r);
        String status = r.q("status", "");
        boolean presale = "presale".equals(r.q("type", ""));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject o : a.orders) {
            expire(o);
            if ((status.isEmpty() || status.equals(Req.str(o, "status")))
                    && (!presale || preorder(o))) {
                matching.add(withReorder(o));
            }
        }
        int limit = Math.max(1, r.qInt("limit", 9));
        int from = Math.max(0, (r.qInt("p", 1) - 1) * limit);
        return Reply.ok(Reply.map("totals", matching.size(),
                "list", matching.subList(Math.min(from, matching.size()), Math.min(from + limit, matching.size()))));
    }

    /** {reason_code, comment}: a pending or paid, not yet shipped, order is cancelled with that reason. */
    private Reply cancel(Req r) {
        JsonObject order = find(store.customer(r), r.param("id"));
        JsonObject body = r.json();
        if (order == null) {
            return Reply.fail(1, "订单不存在");
        }
        if (!"pending".equals(Req.str(order, "status")) && !"processing".equals(Req.str(order, "status"))) {
            return Reply.fail(1, "该订单当前不能取消");
        }
        String reason = null;
        for (JsonElement e : store.content.cancelReasons()) {
            reason = Req.str(e.getAsJsonObject(), "reason_code").equals(Req.str(body, "reason_code"))
                    ? Req.str(e.getAsJsonObject(), "reason_title") : reason;
        }
        if (reason == null) {
            return Reply.fail(1, "请选择取消订单原因");
        }
        close(order, reason, System.currentTimeMillis());
        order.addProperty("cancel_comment", Req.str(body, "comment"));
        return Reply.ok(true, "订单已取消");
    }

    /** The items of an order that can be bought again go back into the customer's cart, those still sold. */
    private Reply reorder(Req r) {
        Store.Account a = store.customer(r);
        JsonObject order = find(a, r.param("id"));
        if (order == null || !withReorder(order).getAsJsonObject("extension_attributes").get("can_reorder").getAsBoolean()) {
            return Reply.fail(1, "该订单不能再次购买");
        }
        Store.Cart cart = store.carts.customerCart(a);
        for (JsonElement e : order.getAsJsonArray("items")) {
            Catalog.Variant v = store.catalog.variant(Req.str(e.getAsJsonObject(), "sku"));
            if (v != null && v.state() == 1) {
                store.carts.addItem(cart, v, e.getAsJsonObject().get("qty_ordered").getAsInt());
            }
        }
        return Reply.ok(true, "商品已加入购物车");
    }

    /**
     * The back office's steps: confirm (an offline payment received: pending to processing), ship
     * (processing to shipped: the parcel gets its tracking and an invoice requested at checkout is
     * issued per item), complete (shipped to complete: the parcel is signed for); age moves the order
     * date back by ?hours, as if it had been placed that much earlier.
     */
    private Reply moveOn(Req r) {
        JsonObject order = anyOrder(r.param("id"));
        if (order == null) {
            return Reply.fail(1, "订单不存在");
        }
        String step = r.param("step");
        String status = Req.str(order, "status");
        long now = System.currentTimeMillis();
        if ("age".equals(step)) {
            order.addProperty("created_at", Store.format(placed(order) - r.qInt("hours", 0) * 3600000L));
        } else if ("confirm".equals(step) && "pending".equals(status) && order.getAsJsonObject("payment").get("is_offline").getAsBoolean()) {
            order.addProperty("status", "processing");
            order.addProperty("state", "processing");
        } else if ("ship".equals(step) && "processing".equals(status)) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("items")) {
                items.add(Reply.map("sku", Req.str(e.getAsJsonObject(), "sku"), "name", Req.str(e.getAsJsonObject(), "name")));
            }
            Carts.Config.Delivery d = store.carts.config.delivery;
            String number = "SF" + (1000000000L + store.random.nextInt(900000000));
            order.add("tracking", Reply.GSON.toJsonTree(Collections.singletonList(Reply.map(
                    "carrier_code", store.carts.config.shipping.title, "tracking_number", number, "is_third_logistics", false,
                    "items", items, "track_data", new ArrayList<>(Arrays.asList(
                            track(now, store.carts.config.shipping.title + "已揽收，运单号 " + number),
                            track(now, "您的订单已从 " + d.warehouse + " 仓库出库")))))));
            issueInvoices(order, now);
            order.addProperty("status", "shipped");
        } else if ("complete".equals(step) && "shipped".equals(status)) {
            JsonObject parcel = order.getAsJsonArray("tracking").get(0).getAsJsonObject();
            JsonArray data = new JsonArray();
            data.add(Reply.GSON.toJsonTree(track(now, "已签收，感谢您在云帆商店购物")));
            data.addAll(parcel.getAsJsonArray("track_data"));
            parcel.add("track_data", data);
            order.addProperty("status", "complete");
            order.addProperty("state", "complete");
        } else {
            return Reply.fail(1, "订单状态为 " + status + "，不能 " + step);
        }
        return Reply.ok(Reply.map("status", Req.str(order, "status")));
    }

    /**
     * Why the invoice (InvoiceBean) of a submit body can't be issued, or null: 3 = ordinary
     * (personal or company), 2 = VAT.
     */
    static String invoiceRefusal(JsonObject body) {
        JsonObject invoice = Req.obj(body, "invoice");
        int type = Req.num(invoice, "invoice_type", 0);
        JsonObject vat = Req.obj(invoice, "vat_invoice");
        if (type == 3 && !Req.str(invoice, "company_title").trim().isEmpty()) {
            return TaxInvoices.taxId(Req.str(invoice, "company_taxid").trim()) ? null : "请检查纳税人识别号格式";
        }
        if (type == 3) {
            return Req.str(invoice, "personal_title").trim().isEmpty() ? "请选择发票抬头" : null;
        }
        if (type == 2 && (Req.str(vat, "vat_company_name").trim().isEmpty()
                || !TaxInvoices.taxId(Req.str(vat, "vat_tax_id").trim()))) {
            return "请选择增值税专用发票抬头";
        }
        if (type == 2 && (Req.str(vat, "vat_shipping_name").trim().isEmpty()
                || Req.str(vat, "vat_shipping_phone").trim().isEmpty()
                || Req.str(vat, "vat_shipping_address").trim().isEmpty())) {
            return "请选择发票收件地址";
        }
        return type == 2 ? null : "请选择发票类型";
    }

    /**
     * SubmitOrderRequest {shipping_address, payment_method, agreement_ids, isr_id, invoice}: checks
     * the agreements, address, stock, pay method (offered for the total) and invoice, then keeps
     * the order (pending), marks its coupon used, empties the cart and answers order_id and, for
     * Alipay and WeChat, pay_param.
     */
    private Reply submit(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        Store.Cart cart = Carts.filled(a);
        String refusal = submitRefusal(body);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        JsonObject address = shippingAddress(body);
        for (Store.CartItem i : cart.items) {
            if (!store.carts.available(i.product, Req.num(address, "region_id", 0))) {
                return Reply.fail(1, i.product.name() + " 该地区无货，请从购物车中删除");
            }
        }
        cart.shippingAddress = address.deepCopy();
        Carts.Totals t = store.carts.totals(a, cart);
        Carts.Config.Payment payment = payment(store.carts.payments(t.grand), body);
        if (payment == null) {
            return Reply.fail(1, "请选择支付方式");
        }
        refusal = invoiceRefusal(body);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        JsonObject order = order(a, cart, t, payment, address, Req.obj(body, "invoice"), Req.str(body, "isr_id"));
        keep(a, order);
        a.cart = null;
        return Reply.ok(Reply.map("order_id", Req.str(order, "increment_id"), "pay_param", payParam(order)));
    }

    /** The address a submit body ships to (empty when it names none). */
    static JsonObject shippingAddress(JsonObject body) {
        return Req.obj(body, "shipping_address") != null ? Req.obj(body, "shipping_address") : new JsonObject();
    }

    /** The pay method of the body's payment_method among those offered, or null. */
    static Carts.Config.Payment payment(List<Carts.Config.Payment> offered, JsonObject body) {
        Carts.Config.Payment payment = null;
        for (Carts.Config.Payment p : offered) {
            payment = p.code.equals(Req.str(body, "payment_method")) ? p : payment;
        }
        return payment;
    }

    /** Keeps a placed order on the account, newest first, and marks its coupon used. */
    void keep(Store.Account a, JsonObject order) {
        a.orders.add(0, order);
        if (!Req.str(order, "coupon_code").isEmpty()) {
            store.coupons.owned(a, Req.str(order, "coupon_code")).addProperty("used", true);
        }
    }

    /** Why a submit body can't be taken: not every agreement given, or an incomplete address; null if it can. */
    String submitRefusal(JsonObject body) {
        List<Integer> agreed = new ArrayList<>();
        if (body.has("agreement_ids") && body.get("agreement_ids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("agreement_ids")) {
                agreed.add(e.getAsInt());
            }
        }
        if (!agreed.containsAll(store.carts.config.agreement_ids)) {
            return "请阅读并接受条款和条件以及隐私政策";
        }
        return store.addresses.refusal(shippingAddress(body));
    }

    /** The order as the order history lists it (OrderBean), plus what the detail shows. */
    JsonObject order(Store.Account a, Store.Cart cart, Carts.Totals t, Carts.Config.Payment payment,
                             JsonObject address, JsonObject invoice, String isrId) {
        List<Directory.Node> area = store.addresses.area(address);
        String[] name = Addresses.familyAndGiven(Req.str(address, "customer_name").trim());
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = i < area.size() ? area.get(i).name : "";
        }
        List<Object> items = new ArrayList<>();
        for (Store.CartItem i : cart.items) {
            items.add(Reply.map("item_id", i.itemId, "name", i.product.name(), "price", i.product.price,
                    "qty_ordered", i.qty, "sku", i.product.sku,
                    "extension_attributes", Reply.map("sku", i.product.sku, "image", i.product.image())));
        }
        String street = Req.str(address, "street").trim();
        Map<String, Object> order = Reply.map("increment_id", String.valueOf(100000000 + store.nextId()),
                "status", "pending", "state", "new", "created_at", Store.format(System.currentTimeMillis()),
                "subtotal", t.subtotal, "discount_amount", t.discount, "shipping_amount", t.shipping,
                "grand_total", t.grand, "total_due", t.grand, "coupon_code", cart.couponCode,
                "payment", Reply.map("method", payment.code, "title", payment.title, "is_offline", payment.offline,
                        "instructions", payment.instructions),
                "shipping_method", store.carts.config.shipping.title,
                "shipping_address", Reply.map("last_name", name[0], "first_name", name[1],
                        "mobile", Req.str(address, "telephone").trim(), "region", names[0], "city", names[1],
                        "district", names[2], "town", names[3], "street", street,
                        "full_address", String.join(" ", names).trim().replaceAll("\\s+", " ") + " " + street),
                "items", items, "invoice", invoice, "isr_id", isrId,
                "extension_attributes", Reply.map("is_preorder", false, "can_reorder", false));
        return Reply.GSON.toJsonTree(order).getAsJsonObject();
    }

    /** A tracking event (OrderTrackData), newest first in its list. */
    private static Map<String, Object> track(long at, String title) {
        return Reply.map("date", Store.format(at), "title", title, "type", 0);
    }

    /** The e-invoice of each item, when the order asked for an invoice: invoice_items {item_id: InvoiceTrackingInfo}. */
    private void issueInvoices(JsonObject order, long now) {
        if (Req.obj(order, "invoice") == null) {
            return;
        }
        JsonObject issued = new JsonObject();
        for (JsonElement e : order.getAsJsonArray("items")) {
            String item = Req.str(e.getAsJsonObject(), "item_id");
            issued.add(item, Reply.GSON.toJsonTree(Reply.map("invoice_no", String.valueOf(store.nextId() + 30000000),
                    "invoice_date", Store.format(now), "invoice_carrier", "", "invoice_tracking_no", "", "invoice_remarks", "",
                    "invoice_url", Store.media("/app/invoice/" + Req.str(order, "increment_id") + "/" + item))));
        }
        order.getAsJsonObject("invoice").add("invoice_items", issued);
    }

    /** An issued e-invoice as a page, for the browser the app hands its link to. */
    private Reply invoicePage(Req r) {
        JsonObject order = anyOrder(r.param("id"));
        JsonObject invoice = Req.obj(order, "invoice");
        JsonObject issued = invoice == null || !invoice.has("invoice_items") ? null
                : invoice.getAsJsonObject("invoice_items").getAsJsonObject(r.param("item"));
        for (JsonElement e : issued == null ? new JsonArray() : order.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (!Req.str(i, "item_id").equals(r.param("item"))) {
                continue;
            }
            String title = Req.num(invoice, "invoice_type", 0) == 2 ? Req.str(invoice.getAsJsonObject("vat_invoice"), "vat_company_name")
                    : Req.str(invoice, "company_title").isEmpty() ? Req.str(invoice, "personal_title") : Req.str(invoice, "company_title");
            return Reply.html(200, "电子发票 " + Req.str(issued, "invoice_no"), "<p>抬头：" + Reply.esc(title)
                    + "</p><p>开票日期：" + Reply.esc(Req.str(issued, "invoice_date")) + "</p><p>" + Reply.esc(Req.str(i, "name"))
                    + " × " + Req.str(i, "qty_ordered") + "　￥" + String.format(Locale.ROOT, "%.2f",
                    i.get("price").getAsDouble() * i.get("qty_ordered").getAsInt()) + "</p>");
        }
        return Reply.html(404, "发票不存在", "<p>该发票尚未开具。</p>");
    }

    /** GetOrderDetailResponse data: the order, the server's time and the hours a pending order stays open. */
    public Map<String, Object> detail(JsonObject o) {
        JsonObject payment = o.getAsJsonObject("payment");
        List<Object> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            items.add(Reply.map("item_id", i.get("item_id").getAsInt(), "product_name", Req.str(i, "name"),
                    "product_image", Req.str(i.getAsJsonObject("extension_attributes"), "image"),
                    "product_sku", Req.str(i, "sku"), "product_qty", i.get("qty_ordered").getAsInt(),
                    "product_unit_price", i.get("price").getAsDouble(), "discount_amount", 0));
        }
        List<Object> invoiceInfo = new ArrayList<>();
        if (Req.obj(o, "invoice") != null) {
            JsonObject invoice = o.getAsJsonObject("invoice").deepCopy();
            if (!invoice.has("invoice_items")) {
                invoice.add("invoice_items", new JsonObject());
            }
            invoiceInfo.add(invoice);
        }
        boolean offline = payment.get("is_offline").getAsBoolean();
        Map<String, Object> info = Reply.map("order_id", Req.str(o, "increment_id"),
                "order_date", Req.str(o, "created_at"), "order_status", Req.str(o, "status"),
                "payment_method", Req.str(payment, "method"), "shipping_method", Req.str(o, "shipping_method"),
                "payment_info", Reply.map("method", Req.str(payment, "method"), "is_offline", offline,
                        "bank_account", offline ? Req.str(payment, "instructions") : ""),
                "shipping_address", o.get("shipping_address"),
                "order_shipping_cost", o.get("shipping_amount").getAsDouble(),
                "order_sub_total", o.get("subtotal").getAsDouble(),
                "discount_amount", o.get("discount_amount").getAsDouble(),
                "order_grand_total", o.get("grand_total").getAsDouble(),
                "order_total_due", o.get("total_due").getAsDouble(), "is_preorder", false,
                "coupon_code", Req.str(o, "coupon_code"), "items", items, "invoice_info", invoiceInfo);
        return Reply.map("order_info", info, "current_time", Store.format(System.currentTimeMillis()),
                "cancel_time", Req.str(o, "cancel_time"), "cancel_reason", Req.str(o, "cancel_reason"),
                "cancel_duration", store.carts.config.cancel_duration,
                "can_reorder", withReorder(o).getAsJsonObject("extension_attributes").get("can_reorder").getAsBoolean());
    }

    /** The pay parameters of a pending online order while it is still open. */
    private Reply repay(Req r) {
        JsonObject order = find(store.customer(r), r.param("id"));
        if (order == null) {
            return Reply.fail(1, "订单不存在");
        }
        // find has lapsed an ordinary order past its deadline; a pre-sale one (expire leaves it) is checked here
        Object payParam = !"pending".equals(Req.str(order, "status")) || deadline(order) < System.currentTimeMillis()
                ? null : payParam(order);
        if (payParam == null) {
            return Reply.fail(1, "该订单当前不能支付");
        }
        return Reply.ok(Reply.map("order_id", Req.str(order, "increment_id"), "pay_param", payParam));
    }

    /**
     * Alipay: an order_string for alipay.trade.app.pay signed RSA2 with this server's key. WeChat:
     * the fields of an app PayReq with a prepay id made here, signed MD5 with this server's key.
     * None for offline methods.
     */
    Map<String, Object> payParam(JsonObject order) {
        String method = Req.str(order.getAsJsonObject("payment"), "method");
        String id = Req.str(order, "increment_id");
        try {
            if ("alipay".equals(method)) {
                Map<String, String> alipay = store.carts.config.alipay;
                Map<String, String> p = new TreeMap<>();
                p.put("app_id", alipay.get("app_id"));
                p.put("biz_content", Reply.GSON.toJson(Reply.map("out_trade_no", id,
                        "total_amount", String.format(Locale.ROOT, "%.2f", order.get("total_due").getAsDouble()),
                        "subject", "云帆商店订单 " + id, "product_code", "QUICK_MSECURITY_PAY",
                        "timeout_express", store.carts.config.cancel_duration + "h")));
                p.put("charset", "utf-8");
                p.put("format", "JSON");
                p.put("method", "alipay.trade.app.pay");
                p.put("notify_url", alipay.get("notify_url"));
                p.put("sign_type", "RSA2");
                p.put("timestamp", Store.format(System.currentTimeMillis()));
                p.put("version", "1.0");
                Signature rsa = Signature.getInstance("SHA256withRSA");
                rsa.initSign(alipayKey().getPrivate());
                rsa.update(join(p, false).getBytes(StandardCharsets.UTF_8));
                p.put("sign", Base64.getEncoder().encodeToString(rsa.sign()));
                return Reply.map("order_string", join(p, true));
            }
            if ("wechatpay".equals(method)) {
                Map<String, String> wechat = store.carts.config.wechat;
                Map<String, String> p = new TreeMap<>();
                p.put("appid", wechat.get("appid"));
                p.put("partnerid", wechat.get("partnerid"));
                p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.randomHex(8));
                p.put("package", "Sign=WXPay");
                p.put("noncestr", store.randomHex(16));
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                byte[] md5 = MessageDigest.getInstance("MD5")
                        .digest((join(p, false) + "&key=" + wechatKey).getBytes(StandardCharsets.UTF_8));
                Map<String, Object> param = new TreeMap<>(p);
                param.remove("package");
                param.put("sign", Store.hex(md5).toUpperCase(Locale.ROOT));
                param.put("result_code", "SUCCESS");
                param.put("return_msg", "OK");
                return param;
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private KeyPair alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, store.random);
            alipayKey = generator.generateKeyPair();
        }
        return alipayKey;
    }

    /** k=v pairs in key order joined by "&", the values URL-encoded when encode is set. */
    private static String join(Map<String, String> params, boolean encode) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
        }
        return sb.toString();
    }
}
