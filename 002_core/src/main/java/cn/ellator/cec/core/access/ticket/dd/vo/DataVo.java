/*
 * Jackson-bound holder for the data part of a response, mapping the JSON keys show, activeinfo,
 * seat and order to a show, a list of available prices, seat status and an order. Fields are
 * public and also have accessors, and a key absent from the JSON leaves its field null.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DataVo {

    /**
     * Despite the name, this holds one DdShow, not a list.
     */
    @JsonProperty("show")
    public DdShow       ddShowList;      // 场次排片

    @JsonProperty("activeinfo")
    public List<DdPrice> ddPriceList;    // 可用优惠
    
    @JsonProperty("seat")
    public ShowSeatVo seatVo;   // 座位状态返回结果

    @JsonProperty("order")
    public TicketOrderVo ticketOrderVo;

    public DdShow getDdShowList() {
        return ddShowList;
    }

    public void setDdShowList(DdShow ddShowList) {
        this.ddShowList = ddShowList;
    }

    public List<DdPrice> getDdPriceList() {
        return ddPriceList;
    }

    public void setDdPriceList(List<DdPrice> ddPriceList) {
        this.ddPriceList = ddPriceList;
    }

    public ShowSeatVo getSeatVo() {
        return seatVo;
    }

    public void setSeatVo(ShowSeatVo seatVo) {
        this.seatVo = seatVo;
    }

    public TicketOrderVo getTicketOrderVo() {
        return ticketOrderVo;
    }

    public void setTicketOrderVo(TicketOrderVo ticketOrderVo) {
        this.ticketOrderVo = ticketOrderVo;
    }

}
