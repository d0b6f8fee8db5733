/*
 * Body for WeChatApiService.getAuthUrl, built as a mutable bean of eight fields with plain getters
 * and setters. Every field is an object type, so each value stays null until its setter runs.
 */
package com.hp.chinastoreapp.net.api.wechat.request;

public class GetAuthUrlRequest {

    private String s_pappid;

    /**
     * Boxed Long, so it can stay null and can also hold values beyond the int range.
     */
    private Long timestamp;

    private String source;

    private String redirect_url;

    private String order_id;

    /**
     * Boxed Integer, so only whole numbers up to 2147483647 fit here; it stays null until set.
     */
    private Integer money;

    private String ticket;

    /**
     * Boxed Integer like money, so leaving it unset sends no number at all rather than a default
     * of 0.
     */
    private Integer type;

    public Integer getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getS_pappid() {
        return s_pappid;
    }

    public String getSource() {
        return source;
    }

    public String getTicket() {
        return ticket;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getType() {
        return type;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setS_pappid(String s_pappid) {
        this.s_pappid = s_pappid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
