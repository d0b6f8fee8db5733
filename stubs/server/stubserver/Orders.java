/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: checkout submit, which turns the customer's cart into an order kept in
 * Store.Account.orders (in the order-history shape), repay, and the order detail. Alipay and
 * WeChat pay parameters are signed with keys made here; no payment service can complete them.
 */
package stubserver;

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
import java.util.Base64;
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
        // one segment after order/: fixed paths there (e.g. order/history) must be registered first
        s.get("/app/rest/V1/application/customer/order/{id}", r -> {
            JsonObject order = find(store.customer(r), r.param("id"));
            return order == null ? Reply.fail(1, "订单不存在") : Reply.ok(detail(order));
        });
    }

    public static JsonObject find(Store.Account a, String incrementId) {
        for (JsonObject o : a.orders) {
            if (Req.str(o, "increment_id").equals(incrementId)) {
                return o;
            }
        }
        return null;
    }

    /** Why an invoice (InvoiceBean) can't be issued, or null: 3 = ordinary (personal or company), 2 = VAT. */
    static String invoiceRefusal(JsonObject invoice) {
        int type = Req.num(invoice, "invoice_type", 0);
        JsonObject vat = invoice != null && invoice.has("vat_invoice") && invoice.get("vat_invoice").isJsonObject()
                ? invoice.getAsJsonObject("vat_invoice") : null;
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
        Store.Cart cart = a.cart;
        if (cart == null || cart.items.isEmpty()) {
            return Reply.fail(1, "购物车为空");
        }
        List<Integer> agreed = new ArrayList<>();
        if (body.has("agreement_ids") && body.get("agreement_ids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("agreement_ids")) {
                agreed.add(e.getAsInt());
            }
        }
        if (!agreed.containsAll(store.carts.config.agreement_ids)) {
            return Reply.fail(1, "请阅读并接受条款和条件以及隐私政策");
        }
        JsonObject address = body.has("shipping_address") && body.get("shipping_address").isJsonObject()
                ? body.getAsJsonObject("shipping_address") : new JsonObject();
        String refusal = store.addresses.refusal(address);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        for (Store.CartItem i : cart.items) {
            if (!store.carts.available(i.product, Req.num(address, "region_id", 0))) {
                return Reply.fail(1, i.product.name() + " 该地区无货，请从购物车中删除");
            }
        }
        cart.shippingAddress = address.deepCopy();
        Carts.Totals t = store.carts.totals(a, cart);
        Carts.Config.Payment payment = null;
        for (Carts.Config.Payment p : store.carts.payments(t.grand)) {
            payment = p.code.equals(Req.str(body, "payment_method")) ? p : payment;
        }
        if (payment == null) {
            return Reply.fail(1, "请选择支付方式");
        }
        JsonObject invoice = body.has("invoice") && body.get("invoice").isJsonObject() ? body.getAsJsonObject("invoice") : null;
        refusal = invoiceRefusal(invoice);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        JsonObject order = order(a, cart, t, payment, address, invoice, Req.str(body, "isr_id"));
        a.orders.add(0, order);
        if (!cart.couponCode.isEmpty()) {
            store.coupons.owned(a, cart.couponCode).addProperty("used", true);
        }
        a.cart = null;
        return Reply.ok(Reply.map("order_id", Req.str(order, "increment_id"), "pay_param", payParam(order)));
    }

    /** The order as the order history lists it (OrderBean), plus what the detail shows. */
    JsonObject order(Store.Account a, Store.Cart cart, Carts.Totals t, Carts.Config.Payment payment,
                             JsonObject address, JsonObject invoice, String isrId) {
        List<Directory.Node> area = store.addresses.area(address);
        String name = Req.str(address, "customer_name").trim();
        int split = name.offsetByCodePoints(0, 1);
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
                "shipping_address", Reply.map("last_name", name.substring(0, split), "first_name", name.substring(split),
                        "mobile", Req.str(address, "telephone").trim(), "region", names[0], "city", names[1],
                        "district", names[2], "town", names[3], "street", street,
                        "full_address", String.join(" ", names).trim().replaceAll("\\s+", " ") + " " + street),
                "items", items, "invoice", invoice, "isr_id", isrId,
                "extension_attributes", Reply.map("is_preorder", false, "can_reorder", false));
        return Reply.GSON.toJsonTree(order).getAsJsonObject();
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
        if (o.has("invoice") && o.get("invoice").isJsonObject()) {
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
                "can_reorder", o.getAsJsonObject("extension_attributes").get("can_reorder").getAsBoolean());
    }

    /** The pay parameters of a pending online order while it is still open. */
    private Reply repay(Req r) throws Exception {
        JsonObject order = find(store.customer(r), r.param("id"));
        if (order == null) {
            return Reply.fail(1, "订单不存在");
        }
        long deadline = new SimpleDateFormat(Store.DATE).parse(Req.str(order, "created_at")).getTime()
                + store.carts.config.cancel_duration * 3600000L;
        Object payParam = payParam(order);
        if (!"pending".equals(Req.str(order, "status")) || payParam == null || deadline < System.currentTimeMillis()) {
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
                StringBuilder sign = new StringBuilder();
                for (byte b : md5) {
                    sign.append(String.format("%02X", b & 0xff));
                }
                Map<String, Object> param = new TreeMap<>(p);
                param.remove("package");
                param.put("sign", sign.toString());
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
