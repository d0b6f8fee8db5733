package com.hp.chinastoreapp.net.api.wechat.response;

/**
 * The type Ticket response.
 */
public class GetTicketResponse extends BaseResponse {
    private Integer expires_in;
    private String ticket;

    /**
     * Instantiates a new Ticket response.
     */
    public GetTicketResponse() {
    }

    @Override
    public String toString() {
        return "TicketResponse{errcode=" + this.getErrcode() + ", errmsg='" + this.getErrmsg() + "'ticket='" + this.getTicket() + "', " +
                "expires_in=" + this.getExpires_in() + "}";
    }

    /**
     * Getter 方法
     *
     * @return the expires_in
     */
    public Integer getExpires_in() {
        return this.expires_in;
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
     * Setter 方法
     *
     * @param expires_in the expires_in
     */
    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
