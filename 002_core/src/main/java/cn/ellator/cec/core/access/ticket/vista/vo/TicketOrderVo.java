/*
 * Summarises a ticket order read from JSON: the cinema id, fee and total amounts in cents, an
 * order count, and the sessions it covers.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import cn.ellator.cec.core.access.ticket.zl.vo.SessionVo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TicketOrderVo {

    /**
     * Money is an int count of cents here, unlike the string amounts in BookingVo; an absent key
     * leaves 0.
     */
    @JsonProperty("BookingFeeValueCents")
    private int bookingFeeValueCents;

    @JsonProperty("CinemaId")
    private String cinemaId;

    /**
     * The "Sessions" key fills a list of SessionVo from the zl package, not SessionsVo; it starts
     * empty, so it is not null when the key is absent.
     */
    @JsonProperty("Sessions")
    private List<SessionVo> sessionsVo = new ArrayList<SessionVo>();

    /**
     * Primitive int, so it reads 0 when the key is missing.
     */
    @JsonProperty("TotalOrderCount")
    private int totalOrderCount;

    @JsonProperty("TotalValueCents")
    private int totalValueCents;

    public int getBookingFeeValueCents() {
        return bookingFeeValueCents;
    }

    public void setBookingFeeValueCents(int bookingFeeValueCents) {
        this.bookingFeeValueCents = bookingFeeValueCents;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public List<SessionVo> getSessionsVo() {
        return sessionsVo;
    }

    public void setSessionsVo(List<SessionVo> sessionsVo) {
        this.sessionsVo = sessionsVo;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getTotalValueCents() {
        return totalValueCents;
    }

    public void setTotalValueCents(int totalValueCents) {
        this.totalValueCents = totalValueCents;
    }
}
