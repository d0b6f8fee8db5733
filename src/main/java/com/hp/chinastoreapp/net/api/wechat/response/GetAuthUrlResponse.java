package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Get auth url response.
 */
public class GetAuthUrlResponse extends BaseResponse {


    private Integer money;

    private String order_id;

    private String redirect_url;

    private String s_pappid;

    private String source;

    private String ticket;

    private Long timestamp;

    private Integer type;

    /**
     * Gets money.
     *
     * @return the money
     */
    public Integer getMoney() {
        return this.money;
    }

    /**
     * Gets order id.
     *
     * @return the order id
     */
    public String getOrder_id() {
        return this.order_id;
    }

    /**
     * Gets redirect url.
     *
     * @return the redirect url
     */
    public String getRedirect_url() {
        return this.redirect_url;
    }

    /**
     * Gets s pappid.
     *
     * @return the s pappid
     */
    public String getS_pappid() {
        return this.s_pappid;
    }

    /**
     * Gets source.
     *
     * @return the source
     */
    public String getSource() {
        return this.source;
    }

    /**
     * Gets ticket.
     *
     * @return the ticket
     */
    public String getTicket() {
        return this.ticket;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * Sets money.
     *
     * @param money the money
     */
    public void setMoney(Integer money) {
        this.money = money;
    }

    /**
     * Sets order id.
     *
     * @param order_id the order id
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Sets redirect url.
     *
     * @param redirect_url the redirect url
     */
    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    /**
     * Sets s pappid.
     *
     * @param s_pappid the s pappid
     */
    public void setS_pappid(String s_pappid) {
        this.s_pappid = s_pappid;
    }

    /**
     * Sets source.
     *
     * @param source the source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Sets ticket.
     *
     * @param ticket the ticket
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(Integer type) {
        this.type = type;
    }
}
