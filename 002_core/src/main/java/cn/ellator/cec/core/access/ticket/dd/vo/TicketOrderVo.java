/*
 * Maps the order object's oid key to cinemaOrderCode; DataVo reaches this class through its order
 * key.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketOrderVo {
    @JsonProperty("oid")
    private String  cinemaOrderCode;

    public String getCinemaOrderCode() {
        return cinemaOrderCode;
    }

    public void setCinemaOrderCode(String cinemaOrderCode) {
        this.cinemaOrderCode = cinemaOrderCode;
    }

}
