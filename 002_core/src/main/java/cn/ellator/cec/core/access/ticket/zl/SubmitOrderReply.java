/*
 * Parses an '&'-separated key=value confirmation reply into the held TicketOrder, setting its
 * cinema order code and a voucher.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketVoucher;

import com.thoughtworks.xstream.XStream;

public class SubmitOrderReply extends ZlReply {
    private static XStream xstream;
    private TicketOrder ticketOrder=new TicketOrder();
    @Override
    public XStream getXstream() {
        return xstream;
    }
    public TicketOrder getTicketOrder() {
		return ticketOrder;
	}
	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
	@Override
    public void genReply(String replyString) throws Exception {
		// returnResolution changes the existing ticketOrder field and returns that same object, so
		// the assignment keeps the same instance.
		ticketOrder = returnResolution(replyString);
    }
    @Override
    public boolean genReplyUseFlag() {
        return true;
    }
    public TicketOrder returnResolution(String str) {
    	// For "P=123&b&c&M=456", the cinema order code becomes "456" and both print and verify
    	// codes become "123". Segments 0 and 3 must each contain '='.
    	String[] arr=GetMCLstrArr(str);
    	ticketOrder.setCinemaOrderCode(arr[3].split("=")[1]);
    	TicketVoucher ticketVoucher = new TicketVoucher();
    	ticketVoucher.setPrintCode(arr[0].split("=")[1]);
    	ticketVoucher.setVerifyCode(arr[0].split("=")[1]);
    	ticketOrder.setVoucher(ticketVoucher);
    	return ticketOrder;
    }
	public static String[] GetMCLstrArr(String strSrc) {
		String[] arr = null;
		if (!strSrc.equals(null)) {
			strSrc = strSrc.replace("\r\n", "");
			arr = strSrc.split("&");
		}
		return arr;
	}
}
