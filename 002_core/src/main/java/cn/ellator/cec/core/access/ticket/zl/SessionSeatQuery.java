/*
 * Builds the session seat-map request from two parameters: the cinema code as CID and the channel
 * show's show code as SID.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.ChannelShow;

/**
 * 场次座位图查询
 */
public class SessionSeatQuery extends ZlQuery {

	public SessionSeatQuery(ChannelShow channelShow, String cinemaCode) {
		setMethod("mclticketweb/GetSessionSeat.aspx");
		addParam("CID", cinemaCode);
		addParam("SID", channelShow.getShowCode());
	}
}
