/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: coupon rules from stubs/data/coupons.json, and the coupons a customer
 * gains from them (kept in Store.Account.coupons, one code each) and uses at checkout. A rule with
 * a redeem code is gained by that code only; the others are offered on products and in the
 * coupon center. Every rule applies to every product.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Coupons {
    public static final class Rule {
        public String rule_id;
        public String name;
        public String title;
        public String description;
        /** by_percent (discount_amount is a percentage) or cart_fixed (an amount off). */
        public String simple_action;
        public float discount_amount;
        public float min_subtotal;
        public String from_date;
        public String to_date;
        /** The redeem code of a rule gained by code, or null. */
        public String code;
    }

    private final Store store;
    public final List<Rule> rules;

    Coupons(Store store) throws IOException {
        this.store = store;
        rules = new ArrayList<>(Arrays.asList(store.read("coupons.json", Rule[].class)));
        for (Rule rule : rules) {
            rule.from_date = store.date(rule.from_date);
            rule.to_date = store.date(rule.to_date);
        }
    }

    void register(StubServer s) {
        s.post("/app/rest/V1/application/catalog/coupon/gain", this::gain);
        s.post("/app/rest/V1/application/catalog/coupon/batch-gain", this::batchGain);
        s.get("/app/rest/V2/application/coupon/activities", r -> Reply.ok(Reply.map("list", offered(store.customer(r), true))));
        s.get("/app/rest/V2/application/coupon/products/{ruleid}", r -> {
            Rule rule = rule(r.param("ruleid"));
            return rule == null ? Reply.fail(1, "优惠券不存在") : Reply.ok(Reply.map("list", products(rule)));
        });
    }

    public Rule rule(String ruleId) {
        for (Rule rule : rules) {
            if (rule.rule_id.equals(ruleId)) {
                return rule;
            }
        }
        return null;
    }

    /** True while now is within the rule's dates. */
    public static boolean current(Rule rule) {
        String now = Store.format(System.currentTimeMillis());
        return rule.from_date.compareTo(now) <= 0 && now.compareTo(rule.to_date) <= 0;
    }

    /** The rule a redeem code gains, or null. */
    private Rule byCode(String code) {
        for (Rule rule : rules) {
            if (rule.code != null && rule.code.equalsIgnoreCase(code.trim())) {
                return rule;
            }
        }
        return null;
    }

    /** The customer's coupon of a rule (used or not), or null. */
    private static JsonObject claimed(Store.Account a, Rule rule) {
        for (JsonObject c : a.coupons) {
            if (rule.rule_id.equals(Req.str(c, "rule_id"))) {
                return c;
            }
        }
        return null;
    }

    /** Why the customer can't gain a coupon of the rule with this code, or null: once per rule, while current. */
    private String gainRefusal(Store.Account a, Rule rule, String code) {
        if (rule == null || rule.code != null && !rule.code.equalsIgnoreCase(code.trim())) {
            return "优惠券不存在";
        }
        if (!current(rule)) {
            return "优惠券活动已结束";
        }
        return claimed(a, rule) != null ? "您已领取过该优惠券" : null;
    }

    /** {rule_id, coupon_code}: the customer gains one coupon of a current rule, once per rule. */
    private Reply gain(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        Rule rule = rule(Req.str(body, "rule_id"));
        String refusal = gainRefusal(a, rule, Req.str(body, "coupon_code"));
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        a.coupons.add(coupon(rule));
        return Reply.ok(null, "领取成功");
    }

    /**
     * {coupon_codes:[{rule_id, coupon_code}]}: rule_id "0" names the rule by its redeem code. Every
     * entry is checked before any coupon is gained.
     */
    private Reply batchGain(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        List<Rule> gained = new ArrayList<>();
        if (!body.has("coupon_codes") || !body.get("coupon_codes").isJsonArray()) {
            return Reply.fail(1, "请输入兑换码");
        }
        for (JsonElement e : body.getAsJsonArray("coupon_codes")) {
            String ruleId = Req.str(e.getAsJsonObject(), "rule_id");
            String code = Req.str(e.getAsJsonObject(), "coupon_code");
            Rule rule = "0".equals(ruleId) ? byCode(code) : rule(ruleId);
            String refusal = gained.contains(rule) ? "您已领取过该优惠券" : gainRefusal(a, rule, code);
            if (refusal != null) {
                return Reply.fail(1, refusal);
            }
            gained.add(rule);
        }
        for (Rule rule : gained) {
            a.coupons.add(coupon(rule));
        }
        return Reply.ok(null, "兑换成功");
    }

    /**
     * The current rules offered without a code (CouponItem), each with is_receive and, once
     * gained, the customer's code; a guest (null) has gained none. With products, the products
     * each applies to.
     */
    public List<JsonObject> offered(Store.Account a, boolean withProducts) {
        List<JsonObject> list = new ArrayList<>();
        for (Rule rule : rules) {
            if (rule.code == null && current(rule)) {
                JsonObject c = a == null ? null : claimed(a, rule);
                JsonObject item = Reply.GSON.toJsonTree(rule).getAsJsonObject();
                item.remove("min_subtotal");
                item.addProperty("expiration_date", rule.to_date);
                item.addProperty("is_receive", c != null);
                item.addProperty("code", c == null ? "" : Req.str(c, "code"));
                if (withProducts) {
                    item.add("products", Reply.GSON.toJsonTree(products(rule)));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The products (list tiles, one per model) a coupon of the rule can be used on while it is current. */
    public List<Object> products(Rule rule) {
        List<Object> tiles = new ArrayList<>();
        if (current(rule)) {
            for (Catalog.Model m : store.catalog.models) {
                tiles.add(store.catalog.tile(Catalog.lead(m)));
            }
        }
        return tiles;
    }

    /** A customer's coupon (CouponItem) of a rule, with a code of its own. */
    public JsonObject coupon(Rule rule) {
        JsonObject c = Reply.GSON.toJsonTree(rule).getAsJsonObject();
        c.remove("min_subtotal");
        c.addProperty("code", "YF" + store.randomHex(4).toUpperCase(Locale.ROOT));
        c.addProperty("created_date", Store.format(System.currentTimeMillis()));
        c.addProperty("expiration_date", rule.to_date);
        c.addProperty("used", false);
        return c;
    }

    /** The customer's unused coupon with this code, or null. */
    public JsonObject owned(Store.Account a, String code) {
        for (JsonObject c : a.coupons) {
            if (Req.str(c, "code").equalsIgnoreCase(code) && !c.get("used").getAsBoolean()) {
                return c;
            }
        }
        return null;
    }

    /**
     * Why a coupon can't be used on an amount, or null when it can: it must be the customer's,
     * unused, current and its minimum met.
     */
    public String refusal(Store.Account a, String code, double subtotal) {
        JsonObject c = owned(a, code);
        Rule rule = c == null ? null : rule(Req.str(c, "rule_id"));
        if (rule == null) {
            return "优惠券不存在或已使用";
        }
        if (!current(rule)) {
            return "优惠券不在有效期内";
        }
        return subtotal < rule.min_subtotal ? "订单金额未满足优惠券使用条件" : null;
    }

    /** The discount a usable coupon gives on an amount. */
    public double discount(Store.Account a, String code, double subtotal) {
        Rule rule = rule(Req.str(owned(a, code), "rule_id"));
        double off = "by_percent".equals(rule.simple_action) ? subtotal * rule.discount_amount / 100 : rule.discount_amount;
        return Math.min(subtotal, Math.round(off * 100) / 100.0);
    }
}
