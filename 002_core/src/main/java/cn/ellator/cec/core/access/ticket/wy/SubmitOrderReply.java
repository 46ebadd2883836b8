/*
 * Reads the booking id, booking number and transaction number returned after payment. When the
 * status is "0", it turns them into a new order carrying a voucher and one ticket code per seat.
 * The order given at construction or through setTicketOrder supplies the items to copy, so it must
 * be set before getTicketOrder is called.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketVoucher;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;
import coo.base.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmitOrderReply extends WyReply {
    @JsonIgnore
    private TicketOrder ticketOrder;
    @JsonProperty("VistaBookingId")
    private String vistaBookingId;
    @JsonProperty("VistaBookingNumber")
    private String vistaBookingNumber;
    @JsonProperty("VistaTransNumber")
    private String vistaTransNumber;

    public SubmitOrderReply(){

    }

    public SubmitOrderReply(TicketOrder ticketOrder){
        this.ticketOrder = ticketOrder;
    }

    /**
     * Returns a fresh TicketOrder rather than the stored one, with only its items and voucher
     * filled; a status other than "0" throws before anything is built.
     */
    public TicketOrder getTicketOrder() {
        TicketOrder order = null;
        if(!"0".equals(getStatus())) throw new BusinessException("完成订单失败");
        order = new TicketOrder();
        TicketVoucher voucher = new TicketVoucher();
        // The booking number becomes the print code and the booking id becomes the verify code.
        voucher.setPrintCode(vistaBookingNumber);
        voucher.setVerifyCode(vistaBookingId);
        int seq=0;
        String transNumber="" , number = "";
        List<TicketOrderItem> externalOrderItems = new ArrayList<TicketOrderItem>();

        // ticket code: transaction number padded to 10 digits followed by the item sequence padded to 6 digits
        for(TicketOrderItem orderItem : ticketOrder.getOrderItems()){
            TicketOrderItem externalOrderItem = new TicketOrderItem();
            // Each new item is a field copy of the original item, so only the ticket code differs.
            BeanUtils.copyFields(orderItem, externalOrderItem);
            seq++;
            transNumber = StringUtils.leftPad(vistaTransNumber,10,"0");
            number =StringUtils.leftPad(seq + "",6,"0");
            // For transaction number "12345", the second item gets "0000012345" + "000002" =
            // "0000012345000002"; a transaction number longer than ten characters is kept whole.
            externalOrderItem.setTicketCode(transNumber+number);
            externalOrderItems.add(externalOrderItem);
        }
        order.setOrderItems(externalOrderItems);

        order.setVoucher(voucher);
        return order;
    }


    public void setTicketOrder(TicketOrder ticketOrder) {
        this.ticketOrder = ticketOrder;
    }

    public String getVistaBookingId() {
        return vistaBookingId;
    }

    public void setVistaBookingId(String vistaBookingId) {
        this.vistaBookingId = vistaBookingId;
    }

    public String getVistaBookingNumber() {
        return vistaBookingNumber;
    }

    public void setVistaBookingNumber(String vistaBookingNumber) {
        this.vistaBookingNumber = vistaBookingNumber;
    }

    public String getVistaTransNumber() {
        return vistaTransNumber;
    }

    public void setVistaTransNumber(String vistaTransNumber) {
        this.vistaTransNumber = vistaTransNumber;
    }
}
