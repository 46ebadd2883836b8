/*
 * Marks itself as parsing the reply text, but genReply ignores that text, so neither the result
 * code nor the message is ever set.
 */
package cn.ellator.cec.core.access.ticket.zl;

import com.thoughtworks.xstream.XStream;

/**
 * 影厅座位查询应答：座位取自场次座位图，此应答不读取
 */
public class SeatReply extends ZlReply {

	@Override
	XStream getXstream() {
		return null;
	}

	@Override
	public void genReply(String replyString) {
	}

	@Override
	public boolean genReplyUseFlag() {
		return true;
	}
}
