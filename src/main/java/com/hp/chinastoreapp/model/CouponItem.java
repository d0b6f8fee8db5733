package com.hp.chinastoreapp.model;

import java.util.List;

/**
 * One coupon: its code and rule, texts, discount (an amount, or a percent when simple_action is
 * "by_percent"), validity dates and the products it applies to. selected is the screen's own
 * choice; itemType (from BaseEntity) marks footer rows.
 */
public class CouponItem extends BaseEntity {
    private String code;
    private String rule_id;
    private String title;
    private String name;
    private String description;
    private float discount_amount;
    private String simple_action;
    private String created_date;
    private String expiration_date;
    private String from_date;
    private String to_date;
    private List<Products> products;
    private boolean is_receive;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getRule_id() {
        return rule_id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getDiscount_amount() {
        return discount_amount;
    }

    public String getSimple_action() {
        return simple_action;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public List<Products> getProducts() {
        return products;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
