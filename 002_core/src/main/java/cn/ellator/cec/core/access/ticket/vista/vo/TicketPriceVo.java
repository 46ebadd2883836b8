/*
 * Holds the minimum and standard price in cents for one ticket type code; with no JSON
 * annotations, names bind as written.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

public class TicketPriceVo {

    /**
     * Boxed Long, null until set; unbox only after a null check.
     */
    public Long minPriceInCents; //最小价格

    public Long standPriceInCents; //标准价格

    public String ticketTypeCode; //票类型编码

    public Long getMinPriceInCents() {
        return minPriceInCents;
    }

    public void setMinPriceInCents(Long minPriceInCents) {
        this.minPriceInCents = minPriceInCents;
    }

    public Long getStandPriceInCents() {
        return standPriceInCents;
    }

    public void setStandPriceInCents(Long standPriceInCents) {
        this.standPriceInCents = standPriceInCents;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public void setTicketTypeCode(String ticketTypeCode) {
        this.ticketTypeCode = ticketTypeCode;
    }
}
