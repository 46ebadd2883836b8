/*
 * Parses a '^'-separated ticket-type reply. genReplyUseFlag returns true, so ZlServiceReply passes
 * the raw text to genReply.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;

import com.thoughtworks.xstream.XStream;

/**
 * 票类型查询接口返回结果。
 */
public class TicketTypeReply extends ZlReply {
    @Override
    XStream getXstream() {
        return null;
    }
private TicketOrder ticketOrder;

public TicketOrder getTicketOrder() {
	return ticketOrder;
}
public void setTicketOrder(TicketOrder ticketOrder) {
	this.ticketOrder = ticketOrder;
}
@Override
public void genReply(String replyString) throws Exception {
	returnResolution(replyString);
}
@Override
public boolean genReplyUseFlag() {
	return true;
}
/**
 * Creates a new Show whose code is the first '^' field, so "A1^B^C" gives code "A1". It reads no
 * instance state.
 */
public static Show returnResolution(String str){
        String[] arr = GetMCLstrArr(str);
        Show show = new Show();
        show.setCode(arr[0]);
        return show;
    }
	public static String[] GetMCLstrArr(String strSrc) {
		String[] arr = null;
		if (!strSrc.equals(null)) {
			strSrc = strSrc.replace("\r\n", "");
			arr = strSrc.split("\\^");
		}
		return arr;
	}
}
