/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: coupon rules from stubs/data/coupons.json, and the coupons a customer
 * gains from them (kept in Store.Account.coupons, one code each) and uses at checkout.
 */
package stubserver;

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

    /** {rule_id, coupon_code}: the customer gains one coupon of a current rule, once per rule. */
    private Reply gain(Req r) {
        Store.Account a = store.customer(r);
        Rule rule = rule(Req.str(r.json(), "rule_id"));
        if (rule == null) {
            return Reply.fail(1, "优惠券不存在");
        }
        if (!current(rule)) {
            return Reply.fail(1, "优惠券活动已结束");
        }
        for (JsonObject c : a.coupons) {
            if (rule.rule_id.equals(Req.str(c, "rule_id"))) {
                return Reply.fail(1, "您已领取过该优惠券");
            }
        }
        a.coupons.add(coupon(rule, "YF" + store.randomHex(4).toUpperCase(Locale.ROOT)));
        return Reply.json(Reply.map("code", 0, "message", "领取成功"));
    }

    /** A customer's coupon (CouponItem) of a rule, with its own code. */
    public JsonObject coupon(Rule rule, String code) {
        JsonObject c = Reply.GSON.toJsonTree(rule).getAsJsonObject();
        c.remove("min_subtotal");
        c.addProperty("code", code);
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
